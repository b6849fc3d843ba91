/*
 * Feedback record holding the opinion text, contact phone, handler, attachment path and device
 * type.
 */
package com.galbetro.amdoxteachingassistantor.entity

/**
 * 描述：意见反馈实体类
 */
class FeedBackEntity {
    var sourceType =""
    var opinionContext =""
    var telephone =""
    var handler =""
    var comment =""
    var opinionPath =""
    var deviceType=""
}
