package com.galbetro.amdoxteachingassistantor.entity

//mq相关信息
class MqInfoEntity {
    //客户ID
    var clientId=""
    //ws ip地址
    var ipAddress=""
    //webip地址,用于PPT播放
    var webIpAddress=""
    //用户名
    var userName=""
    //密码
    var password=""
    //广告
    var topics=""
    //订阅Topic
    var subscribeTopic=""
    //发送消息Topic
    var sendTopic=""
}
