package com.galbetro.amdoxteachingassistantor.entity

//完善学科和年级信息的返回
class UpdataUserInfoResponesEntity
