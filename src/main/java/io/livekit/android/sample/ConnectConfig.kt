package io.livekit.android.sample

/**
 * 和电脑端（授课端/备课端）连接的全局状态，各页面共同读写
 */
object ConnectConfig {
    // 电脑端是否在线；页面里也写作 online
    @JvmField var isOnline = false
    var online by ::isOnline

    // 手机网络是否可用
    var networkState = true

    // 是否正在投屏
    var isPushing = false

    // 发送指令的Topic
    var sendTopic = ""

    // 0 无电脑端，1 授课端，2 备课端，3 两端都在线
    var terminalType = 0

    // 当前操作的一端：0 授课端，1 备课端
    var currentType = 0

    var teachingBizId = ""
    var teachingBizName = ""
    var lessonPreparationBizId = ""
    var lessonPreparationBizName = ""

    // 正在授课的课件ID
    var actionCoursewareId = ""

    // 是否由手机发起了授课
    var sendClassic = false

    // 发起的是投屏（否则为相机）；页面里也写作 sendScreen、setSendScreen()
    @JvmField var isSendScreen = false
    @set:JvmName("sendScreen") var sendScreen by ::isSendScreen
    fun setSendScreen(sendScreen: Boolean) {
        isSendScreen = sendScreen
    }

    // 授课是否从首页发起
    var startMainType = false
    // 页面里读作 startMainMediaType（首页发起的投屏/相机）
    var startMainMediaType by ::startMainType

    // 心跳收到电脑端回复
    var checkState = false

    // 用户已让电脑端退出；页面里也写作 userOut
    @JvmField var isUserOut = false
    var userOut by ::isUserOut
}
