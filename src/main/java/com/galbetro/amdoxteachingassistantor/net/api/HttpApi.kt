/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, so each method only describes one request: its verb, path, query, path and form
 * fields, headers and body. Some methods hard-code an absolute URL in the annotation. Many others
 * take an @Url argument, which replaces the base URL for that call. The two relative paths under
 * room/details resolve against the base URL of whichever Retrofit instance creates this service.
 * Every call returns an RxJava Observable or Single of ApiResp, and no request is sent until
 * something subscribes to it.
 */
package com.galbetro.amdoxteachingassistantor.net.api

import com.galbetro.amdoxteachingassistantor.entity.AliyunEncodeBean
import com.galbetro.amdoxteachingassistantor.entity.CategryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.ChapterEntity
import com.galbetro.amdoxteachingassistantor.entity.ClassicReadyEntity
import com.galbetro.amdoxteachingassistantor.entity.DateServerEntity
import com.galbetro.amdoxteachingassistantor.entity.DictPhaseListEntity
import com.galbetro.amdoxteachingassistantor.entity.FeedBackEntity
import com.galbetro.amdoxteachingassistantor.entity.FilesEntity
import com.galbetro.amdoxteachingassistantor.entity.GetFileListBean
import com.galbetro.amdoxteachingassistantor.entity.GetPhoneEntity
import com.galbetro.amdoxteachingassistantor.entity.GetResEntity
import com.galbetro.amdoxteachingassistantor.entity.LoginEntity
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.MqInfoEntity
import com.galbetro.amdoxteachingassistantor.entity.OpenedClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.PostResEntity
import com.galbetro.amdoxteachingassistantor.entity.PostViewResResultEntity
import com.galbetro.amdoxteachingassistantor.entity.PreviewClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity
import com.galbetro.amdoxteachingassistantor.entity.RegisterPhoneEntity
import com.galbetro.amdoxteachingassistantor.entity.RegisterRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.RenameCloudClassicRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.ReqFileUploadCheckBean
import com.galbetro.amdoxteachingassistantor.entity.ReqMoveBean
import com.galbetro.amdoxteachingassistantor.entity.ReqNewDirBean
import com.galbetro.amdoxteachingassistantor.entity.ReqRenameBean
import com.galbetro.amdoxteachingassistantor.entity.ReqUploadCallBackBean
import com.galbetro.amdoxteachingassistantor.entity.RequestCreateDirEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestDeleteDirEntity
import com.galbetro.amdoxteachingassistantor.entity.RequestMoveDirEntity
import com.galbetro.amdoxteachingassistantor.entity.ResEntity
import com.galbetro.amdoxteachingassistantor.entity.RespDirListBean
import com.galbetro.amdoxteachingassistantor.entity.RespRecycleListBean
import com.galbetro.amdoxteachingassistantor.entity.ResultEntity
import com.galbetro.amdoxteachingassistantor.entity.ScanConfirmContentEntity
import com.galbetro.amdoxteachingassistantor.entity.ScanContentEntity
import com.galbetro.amdoxteachingassistantor.entity.ScanLoginEntity
import com.galbetro.amdoxteachingassistantor.entity.ShareEntity
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoRequestEntity
import com.galbetro.amdoxteachingassistantor.entity.UpdataUserInfoResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.UserDetailEntity
import com.galbetro.amdoxteachingassistantor.entity.UserSpaceInfoEntity
import com.galbetro.amdoxteachingassistantor.entity.VersionInfoEntity
import com.galbetro.amdoxteachingassistantor.entity.WebSocketEntity
import com.galbetro.amdoxteachingassistantor.net.ApiResp

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 网络上接口
 */

interface HttpApi {


    // 云课堂相关

    @POST("https://api.teaching.example/cloudClass/resource/addPlatformResources")
    fun createDir(@Body requestBody: RequestCreateDirEntity): Observable<ApiResp<GetResEntity>>

    @HTTP(hasBody = true, method = "DELETE", path = "https://api.teaching.example/cloudClass/resource/delPlatformResources")
    fun deleteDir(@Body requestBody: RequestDeleteDirEntity): Observable<ApiResp<ResultEntity>>

    /**
     * Kotlin picks between the two moveDir overloads by argument type. Passing a
     * RequestMoveDirEntity sends a POST to cloudClass/resource/moveResource and returns an
     * Observable. Passing a ReqMoveBean selects the later overload, which sends a PUT to
     * workbench/moveDir and returns a Single. Changing either parameter type, or making the types
     * interchangeable, can silently switch callers to the other endpoint.
     */
    @POST("https://api.teaching.example/cloudClass/resource/moveResource")
    fun moveDir(@Body requestBody: RequestMoveDirEntity): Observable<ApiResp<ResultEntity>>

    /**
     * Renames a resource with a POST to cloudClass/resource/updateResourceName. It is separate
     * from rename(ReqRenameBean), which sends a PUT to the workbench/rename endpoint and returns a
     * Single rather than an Observable. With Retrofit's RxJava adapter and a body-typed result,
     * the Observable emits one decoded ApiResp and completes. A non-2xx HTTP status arrives as an
     * error rather than as an ApiResp, so callers must handle both that error and any failure code
     * carried inside ApiResp.
     */
    @POST("https://api.teaching.example/cloudClass/resource/updateResourceName")
    fun reNameByCloudClassic(@Body requestBody: RenameCloudClassicRequestEntity): Observable<ApiResp<ResultEntity>>

    //通过手机验证码登录
    @POST("https://api.teaching.example/cloudClass/resource/login/gainTelephone")
    fun getPhone(@Body requestBody: GetPhoneEntity, @Query("systemType") deviceType: Int, @Query("versionNumber") versionNumber: String): Observable<ApiResp<LoginResponesEntity>>

    //注册 - 输入教育云平台的账号密码
    @POST("https://api.teaching.example/cloudClass/resource/login/authorizedAssistantRegister")
    fun regiter(@Body requestBody: RegisterRequestEntity, @Query("deviceType") deviceType: Int, @Query("versionNumber") versionNumber: String): Observable<ApiResp<LoginResponesEntity>>

    //注册 - 通过手机登录
    @POST("https://api.teaching.example/cloudClass/resource/login/register")
    fun regiterByPhone(@Body requestBody: RegisterPhoneEntity, @Query("deviceType") deviceType: Int, @Query("versionNumber") versionNumber: String): Observable<ApiResp<LoginResponesEntity>>

    //完善学科和年级信息
    @POST("https://api.teaching.example/cloudClass/resource/login/updateUserAndDict")
    fun updataUserInfo(@Body updataUserInfoRequestEntity: UpdataUserInfoRequestEntity): Observable<ApiResp<UpdataUserInfoResponesEntity>>

    //获取云课堂资源（通过学科 、老师、章节等信息）
    @GET()
    fun getRes(@Url url: String, @Query("title") keyWord: String, @Query("stage") stage: String, @Query("subjectId") subjectId: String, @Query("chapterId") chapterId: String): Observable<ApiResp<ResEntity>>


    //查询云课堂是否存在此资源
    @GET()
    fun getResStatu(@Url url: String, @Query("srcId") srcId: String): Observable<ApiResp<ResultEntity>>

    //上传云课堂资源
    @POST()
    fun postViewRes(@Url url: String, @Body postResEntity: PostResEntity): Observable<ApiResp<PostViewResResultEntity>>

    //设置我的云课堂重命名
    @HTTP(hasBody = true, method = "PUT", path = "https://api.teaching.example/cloudClass/teachingTool/workbench/rename")
    fun rename(@Body renameBean: ReqRenameBean): Single<ApiResp<ResultEntity>>

    //创建目录
    @POST("https://api.teaching.example/cloudClass/teachingTool/workbench/newDir/{type}")
    fun newDir(@Path("type") type: String, @Body reqNewDirBean: ReqNewDirBean): Single<ApiResp<ResultEntity>>

    //获取单个目录层级
    @GET("https://api.teaching.example/cloudClass/teachingTool/workbench/dirList/{type}/{parentId}")
    fun getDirList(@Path("type") type: String, @Path("parentId") parentId: String): Single<ApiResp<List<RespDirListBean>>>

    //移动某个目录及目录下所有文件
    @HTTP(hasBody = true, method = "PUT", path = "https://api.teaching.example/cloudClass/teachingTool/workbench/moveDir")
    fun moveDir(@Body reqMoveBean: ReqMoveBean): Single<ApiResp<ResultEntity>>

    //获取文件列表
    @GET("https://api.teaching.example/cloudClass/teachingTool/workbench/getFileList/{parentId}/{fileType}/{pageSize}/{pageNum}")
    fun getFileList(@Path("parentId") parentId: String, @Path("fileType") fileType: String, @Path("pageSize") pageSize: String, @Path("pageNum") pageNum: String): Single<ApiResp<GetFileListBean>>

    //添加至房间内
    @POST("room/details/addRoomFile")
    fun addRoomFile(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResp<Int>>

    //添加互动积分
    @POST("room/details/addIntrantRoom")
    fun addIntrantRoom(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<ApiResp<Int>>


    //删除文件
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "https://api.teaching.example/cloudClass/teachingTool/workbench/del")
    fun del(@Header("token") token: String, @Field("parentId") parentId: String): Single<ApiResp<GetFileListBean>>

    //批量删除文件
    // strs  文件id集合
    @HTTP(hasBody = true, method = "DELETE", path = "https://api.teaching.example/cloudClass/teachingTool/workbench/batchDel")
    fun delBatch(@Body strs: List<Int>): Single<ApiResp<GetFileListBean>>

    //回收站列表
    @GET("https://api.teaching.example/cloudClass/teachingTool/workbench/recycleList/{pageSize}/{pageNum}")
    fun recycleList(@Path("pageSize") pageSize: Int, @Path("pageNum") pageNum: Int): Single<ApiResp<RespRecycleListBean>>

    //还原  strs 文件id集合
    @HTTP(hasBody = true, method = "PUT", path = "https://api.teaching.example/cloudClass/teachingTool/workbench/restore")
    fun restore(@Body strs: List<Int>): Single<ApiResp<GetFileListBean>>

    //彻底删除文件
    @HTTP(hasBody = true, method = "DELETE", path = "https://api.teaching.example/cloudClass/teachingTool/workbench/permanentDelFiles")
    fun permanentDelFiles(@Body strs: List<Int>): Single<ApiResp<GetFileListBean>>

    //获取阿里云上传信息
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.teaching.example/cloudClass/teachingTool/workbench/fileUploadCheck")
    fun getAliyunInfo(@Body reqArgs: ReqFileUploadCheckBean): Single<ApiResp<AliyunEncodeBean>>

    //文件上传后的回调
    @POST("https://api.teaching.example/cloudClass/teachingTool/workbench/saveFile/{type}")
    fun uploadCallBack(@Path("type") type: Int, @Body reqUploadCallBackBean: ReqUploadCallBackBean): Single<ApiResp<GetFileListBean>>


    //---------------------------------

    //资源分类接口
    @GET()
    fun getCategtys(@Url url: String): Observable<ApiResp<List<CategryClassicEntity>>>

    //获取学科版本接口
    @GET()
    fun getSubjectsList(@Url url: String, @Query("parentId") parentId: String): Observable<ApiResp<List<DictPhaseListEntity>>>

    //获取章节接口
    @GET()
    fun getChapter(@Url url: String, @Query("id") id: String): Observable<ApiResp<List<ChapterEntity>>>

    //准备页面
    @GET()
    fun getClassicReady(@Url url: String, @Query("id") id: String, @Query("userId") userId: String): Observable<ApiResp<ClassicReadyEntity>>

    //预览教案
    @GET()
    fun getPreviewClassicList(@Url url: String, @Query("itemId") itemId: String): Observable<ApiResp<List<PreviewClassicEntity>>>

    //判断教案是否已经打开
    @POST()
    fun getOpenedClassic(@Url url: String, @Body ids: List<Int>): Observable<ApiResp<List<OpenedClassicEntity>>>

    //打开教案
    @POST()
    fun allowClassic(@Url url: String, @Query("id") id: String): Observable<ApiResp<ResultEntity>>

    //拒绝教案
    @DELETE()
    fun refuseClassic(@Url url: String, @Query("id") id: String): Observable<ApiResp<ResultEntity>>

    //查询我的云教案
    @GET()
    fun getCloudClassicList(@Url url: String): Observable<ApiResp<QueryClassicEntity>>


    //--------------登录相关--------------
    // 普通登录
    @POST()
    fun loginIn(
        @Url url: String,
        @Query("telephone") telephone: String,
        @Query("password") password: String,
        @Query("deviceType") deviceType: Int,
        @Query("versionNumber") versionNumber: String
    ): Observable<ApiResp<LoginResponesEntity>>

    //当前app一键登录
    @POST()
    fun loginByOneKey(@Url url: String): Observable<ApiResp<LoginEntity>>

    //更新手机号
    @POST()
    fun updataPhone(@Url url: String, @Query("telephone") telephone: String, @Query("code") code: String): Observable<ApiResp<ResultEntity>>

    //微信登录
    @POST()
    fun wechatLogin(@Url url: String, @Query("openId") openId: String, @Query("deviceType") deviceType: Int, @Query("versionNumbe") versionNumbe: String): Observable<ApiResp<LoginResponesEntity>>

    //绑定微信
    @POST()
    fun bindingWechat(@Url url: String, @Query("openId") openId: String, @Query("telephone") telephone: String, @Query("userName") userId: String): Observable<ApiResp<ResultEntity>>

    //判断手机号是否存在于普通用户中
    @POST()
    fun validataUserPhone(@Url url: String, @Query("telephone") telephone: String): Observable<ApiResp<ResultEntity>>

    //获取验证码
    @GET()
    fun sendCode(@Url url: String, @Query("telephone") telephone: String, @Query("codeType") codeType: String): Observable<ApiResp<ResultEntity>>

    //重置密码（已忘记密码）
    @POST()
    fun resetPwd(@Url url: String, @Query("telephone") telephone: String, @Query("password") password: String, @Query("code") code: String, @Query("codeType") codeType: String): Observable<ApiResp<ResultEntity>>

    //扫一扫功能/微信扫码登录
    @POST()
    fun scanLogin(@Url url: String, @Body content: ScanContentEntity): Observable<ApiResp<ScanLoginEntity>>


    //获取文件在文件里的列表
    @GET()
    fun getFileInFile(@Url url: String): Observable<ApiResp<FilesEntity>>

    //获取教材学科学段列表
    @GET()
    fun getDictPhaseList(@Url url: String): Observable<ApiResp<List<DictPhaseListEntity>>>

    //    获取用户空间
    @GET()
    fun getUserSpace(@Url url: String): Observable<ApiResp<UserSpaceInfoEntity>>

    //    获取订阅消息
    @GET()
    fun getMqtSubscrib(@Url url: String, @Query("userId") userId: String): Observable<ApiResp<MqInfoEntity>>

    //    获取历史消息
    @GET()
    fun getWebSocketList(@Url url: String, @Query("userId") userId: String): Observable<ApiResp<List<WebSocketEntity>>>

    //    取消扫一扫
    @POST()
    fun cancleLogin(@Url url: String, @Body content: ScanConfirmContentEntity): Observable<ApiResp<ScanLoginEntity>>

    //    确定扫一扫
    @POST()
    fun confirmLogin(@Url url: String, @Body content: ScanConfirmContentEntity): Observable<ApiResp<ScanLoginEntity>>

    //    退出登录
    @POST()
    fun loginOut(@Url url: String): Observable<ApiResp<ResultEntity>>


    //获取用户信息
    @GET()
    fun getUserInfo(@Url url: String, @Query("telephone") telephone: String): Observable<ApiResp<UserDetailEntity>>

    //解绑微信
    @POST()
    fun getRelaseWechat(@Url url: String, @Query("userId") userId: String): Observable<ApiResp<ResultEntity>>

    //获取分享二维码
    @GET()
    fun getShareLink(@Url url: String, @Query("id") id: String, @Query("srcId") srcId: String, @Query("resType") resType: String): Observable<ApiResp<ShareEntity>>

    //获取图形验证码
    @GET()
    fun sendCodeGraph(@Url url: String, @Query("codeType") codeType: String, @Query("phone") telephone: String): Observable<ApiResp<ResultEntity>>

    //意见反馈接口
    @POST()
    fun feedback(@Url url: String, @Body feedBackEntity: FeedBackEntity): Observable<ApiResp<ResultEntity>>

    //校验验证码
    @GET()
    fun validataCode(@Url url: String, @Query("telephone") telephone: String, @Query("code") code: String, @Query("codeType") codeType: String): Observable<ApiResp<ResultEntity>>

    //获取应用版本信息
    @GET()
    fun getAppVersion(@Url url: String, @Query("osName") osName: String, @Query("softwareTypeName") softwareTypeName: String, @Query("versionCode") versionCode: String): Observable<ApiResp<VersionInfoEntity>>


    //创建日志记录
    @POST()
    fun dateServer(@Url url: String, @Body dateServerEntity: DateServerEntity): Observable<ApiResp<ResultEntity>>
}
