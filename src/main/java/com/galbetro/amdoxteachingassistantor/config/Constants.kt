/*
 * Central holder of fixed endpoint addresses, route strings and a page size, plus process-wide
 * mutable state. Most endpoints are compile-time strings formed by appending a path to BaseUrl or
 * WEB_SOCKET_BASEURL, so each full address is baked into the code that uses it. Because Constants
 * is a Kotlin object, its var fields exist once for the whole process. Whatever one screen writes
 * into the media lists, topic, resource type or socket address is what every later reader sees.
 */
package com.galbetro.amdoxteachingassistantor.config

import com.galbetro.amdoxteachingassistantor.entity.AudioBean
import com.galbetro.amdoxteachingassistantor.entity.DocumentFileEntity
import com.galbetro.amdoxteachingassistantor.entity.PhotoBean
import com.galbetro.amdoxteachingassistantor.entity.VideoBean

object Constants {

    /**
     * api路径
     */
    const val BaseUrl = "https://cloud.example/cloudClass/"
    /**
     * Only API_WEB_SOCKET_LIST is built on this prefix; the other prefixed endpoints here build on
     * BaseUrl.
     */
    const val WEB_SOCKET_BASEURL = "https://sockets.example/"
    /**
     * Joining two const vals gives another compile-time constant, so this and the following
     * endpoints are inlined where they are used. A change to BaseUrl reaches that code only once
     * it is recompiled.
     */
    const val API_LOGIN = BaseUrl + "resource/login/doLogin" //用户登录
    const val API_LOGIN_WEHCHAT = BaseUrl + "resource/login/authorizationDoLogin"//用户微信账号登录
    const val API_REGISTER_PHONE = BaseUrl + "resource/login/register"//手机号注册
    const val API_SEND_MSG = BaseUrl + "resource/login/sendSms"//发送验证码短信
    const val API_RESET_PWD = BaseUrl + "resource/login/changePassword" //重置密码
    const val API_USERINFO = BaseUrl + "resource/login/getUserInfo" //获取用户信息
    const val API_UPDATA_USERINFO = BaseUrl + "resource/login/updateUserAndDict" //更新用户信息
    const val API_VALIDATA_MSG = BaseUrl + "resource/login/checkCodeValid" //校验验证码有效性
    const val API_REGISTER = BaseUrl + "resource/login/authorizedAssistantRegister"//授权助手注册 && 发送邀请
    const val API_GET_PHONE = BaseUrl + "resource/login/gainTelephone" //获取账户绑定的手机号
    const val API_PUDATA_PHONE = BaseUrl + "resource/login/updateTelephoneByUserId"//修改账号绑定的手机号
    const val API_VERLIDATA_PHONE = BaseUrl + "resource/login/verificationTelephone" //验证手机号
    const val API_CLOUD_CLASSIC = BaseUrl + "resource/page"   //获取云空间课件
    const val API_GET_RES = BaseUrl + "resource/getResourceList" //获取资源列表
    const val API_CATEGREY = BaseUrl + "class/resource/getDictDataConfigTree" //获取课件分类树状数据
    const val API_DICTPHASE =
        BaseUrl + "class/resource/getDictPhaseList"  //获取分类的下拉字典列表
    const val API_SUBJECT =
        BaseUrl + "class/resource/getSubjects"  //获取分类的下拉字典列表
    const val API_CHAPTER =
        BaseUrl + "class/resource/getChapters"//获取分类的下拉字典列表
    const val API_PREVIEW = BaseUrl + "class/resource/getPreview" //获取课件预览
    const val API_SHARE_LINK =
        BaseUrl + "resource/shareResource"   //分享课件
    const val API_RES_INFO = BaseUrl + "resource/shareResourceInfo" // 获取分享课件资源信息
    const val API_POST_RES = BaseUrl + "resource/browseResource" //浏览课件资源
    /**
     * This is separate from API_CLOUD_CLASSIC, whose path is resource/page without the leading
     * class/ segment.
     */
    const val API_GET_RESOCRE = BaseUrl + "class/resource/page" //获取课件资源
    const val API_GET_RESOCRE_STATU =
        BaseUrl + "class/resource/getResourceBySrcId" //根据素材id获取课件资源状态
    const val API_CLOUD_CLASSIC_CREATE_DIR =
        BaseUrl + "resource/addPlatformResources" ///创建文件夹
    const val API_CLOUD_CLASSIC_DEL_DIR =
        BaseUrl + "resource/delPlatformResources" ///删除文件夹
    const val API_CLOUD_CLASSIC_RENAME =
        BaseUrl + "resource/updateResourceName" //云课件重命名
    const val API_MOVE_DIR =
        BaseUrl + "resource/moveResource"   //移动文件
    const val API_GET_LOSE_SIGHT =
        BaseUrl + "resource/loseSightOf"     //获取分享课件丧失可见性
    const val API_GET_ALLOW_SIGHT =
        BaseUrl + "resource/updateResourceType"   //修改分享课件可见性
    const val API_DIRLIST = BaseUrl + "teachingTool/workbench/dirList"
    const val API_ALIYUNINFO = BaseUrl + "teachingTool/workbench/fileUploadCheck"
    const val API_GETFILELIST = BaseUrl + "teachingTool/workbench/getFileList"
    const val API_NEWDIR = BaseUrl + "teachingTool/workbench/newDir"
    const val API_DEL = BaseUrl + "teachingTool/workbench/del"
    const val API_RESTORE = BaseUrl + "teachingTool/workbench/restore"
    const val API_RENAME = BaseUrl + "teachingTool/workbench/rename"
    /**
     * Its name differs from API_MOVE_DIR only by an underscore, but it targets the workbench
     * moveDir path rather than resource/moveResource.
     */
    const val API_MOVEDIR = BaseUrl + "teachingTool/workbench/moveDir"
    /**
     * This is an absolute address on a separate host and is not built on BaseUrl, so changing
     * BaseUrl leaves it untouched.
     */
    const val API_GET_VERSION =
        "https://versions.example/cloudApi/apiPropagate/web/version/management/getLastInstallPackage" //获取app最新版本
    const val API_RECYCLELIST = BaseUrl + "teachingTool/workbench/recycleList"
    const val API_UPLOADCALLBACK = BaseUrl + "teachingTool/workbench/saveFile"
    const val API_USER_SPACE = BaseUrl + "teachingTool/workbench/getSpaceSize"
    const val API_BIND_WECHAT = BaseUrl + "resource/login/loginWayUser"// 绑定微信
    const val API_RELEASE_WECHAT = BaseUrl + "resource/login/loginWayRelieveUser"// 解绑微信
    const val API_FEEDBACK =
        BaseUrl + "resource/login/addOpinion"//意见反馈
    /**
     * Its path is the same as API_PERMANENTDELFILES, so both constants resolve to one endpoint. A
     * path change has to be made in both places.
     */
    const val API_DELETE_FOREVER =
        BaseUrl + "teachingTool/workbench/permanentDelFiles"          //永久删除
    const val API_PERMANENTDELFILES =
        BaseUrl + "teachingTool/workbench/permanentDelFiles"//回收站永久删除
    const val API_BATCHDEl =
        BaseUrl + "teachingTool/workbench/batchDel"//小白板资源移到回收站
    const val API_SEND_CODE_GRAPH =
        BaseUrl + "common/getCodeGraph"//获取条形码和二维码
    const val API_GET_FILES =
        BaseUrl + "teachingTool/workbench/getFileCount"//获取文件数量
    const val API_UPDATE_SERVER =
        BaseUrl + "common/saveOrUpdateServer" //通知服务器文件开始上传
    const val API_SCAN_LOGIN = BaseUrl + "scancodes/login/updateWhiteboardScannedCode"//通知后台扫码
    const val API_SCAN_CANCLE =
        BaseUrl + "scancodes/login/updateWhiteboardCancelCodeScanning"//通知后台取消扫码
    const val API_SCAN_CONFIRM_LOGIN =
        BaseUrl + "scancodes/login/updateWhiteboardScannedCodeSuccessfully"//扫码确认登录
    const val API_LOGIN_OUT =
        BaseUrl + "resource/login/exitLogin"//退出账户
    /**
     * This is joined onto WEB_SOCKET_BASEURL rather than BaseUrl, so it follows only that prefix.
     */
    const val API_WEB_SOCKET_LIST = WEB_SOCKET_BASEURL + "base/socket/getBatchWebsocketByUserId"//根据用户id获取WS地址信息

    /**
     * web socket 地址
     */
    const val FILE_TRANSFER_SOCKET = "wss://cloud.example/wss/cloudClass/webSocket/16"

    /**
     * 新分享地址
     */
    const val ClassicPlayUrl = "https://lessons.example/"
    const val REQUEST_STEP1 = 0   //请求步骤1 请求api 请求房间信息

    /**
     * 房间相关
     */
    const val ROOM_DETAILS_ADD_INT_RANT_ROOM = "room/details/addIntrantRoom"   //入会
    /**
     * These room paths have no host prefix, unlike the API_ constants, so any use of them must
     * first join them to a base address.
     */
    const val ROOM_DETAILS_ADD_ROOM_FILE = "room/details/addRoomFile"   //课件上屏

    /**
     * 路径
     */
    const val folderActivity = "/workerPlatform/folder"
    /**
     * This string has a middle-dot character inside the word, so any string comparison against it
     * needs that same character.
     */
    const val SelectFolderActivity = "/workerPlatform/Sel·ectFolder"
    const val RecycleActivity = "/workerPlatform/RecycleActivity"
    const val TransmissionActivity = "/workerPlatform/TransmissionActivity"

    /**
     * 分页条数
     */
    const val pageSize = 30

    //是否是拍照
    var isTakePhoto = false

    /**
     * 当前讨论的 话题
     */
    var topic = ""
    /**
     * Each of these lists is a single shared instance kept for the life of the process. Entries
     * stay until some code clears them. Because the properties are var, reassigning one replaces
     * the list for every reader.
     */
    var photoBeanList: MutableList<PhotoBean> = mutableListOf() //拍照要添加的图片

    var videoBeanList: MutableList<VideoBean> = mutableListOf() //本地视频

    var audioBeanList: MutableList<AudioBean> = mutableListOf() //本地音频

    var documentFileList: MutableList<DocumentFileEntity> = mutableListOf() //本地文档

    /**
     * 分享课件资源类型
     */
    var resourceType = "3"

    /**
     * 白板socket信息
     */
    var drawSocketIp = "203.0.113.10:8888"

}
