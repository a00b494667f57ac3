/*
 * Declares the Retrofit interface for the app's backend. Every method is an HTTP POST to a path
 * constant from Urls and returns a Deferred that wraps the shared Result envelope, so callers
 * await it inside a coroutine. Most calls send a ready-built RequestBody as the raw body. The
 * upload calls instead take a list of MultipartBody parts. A Deferred return on a non-suspend
 * function needs a matching call adapter factory on the Retrofit builder, because Retrofit cannot
 * produce Deferred by itself.
 */
package com.tordatix.kana.net

import baselibrary.jiemo.com.bean.Result

import com.tordatix.kana.bean.AppConfig
import com.tordatix.kana.bean.Article
import com.tordatix.kana.bean.ClassBean
import com.tordatix.kana.bean.Daily
import com.tordatix.kana.bean.Feedback
import com.tordatix.kana.bean.GameRank
import com.tordatix.kana.bean.SocketLogin
import com.tordatix.kana.bean.StudyProgress
import com.tordatix.kana.bean.TestResult
import com.tordatix.kana.bean.User
import com.tordatix.kana.bean.WriteResult
import com.tordatix.kana.db.ServiceInfo
import com.tordatix.kana.db.bean.KanaBean
import com.tordatix.kana.db.bean.LineInfoBean
import com.tordatix.kana.db.bean.QuestionBean

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The declared nullability differs between methods. Most allow both a null Result and null data.
 * getFeedbackList, getFeedbackDetailList and the multipart sendFeedbackInfo declare their data as
 * non-null, so check the declared type before assuming a payload can be absent.
 */
interface ApiService {
    /**
     * 获取当前有效的app配置
     */
    @POST(Urls.getAppConfig)
    fun getAppConfig(@Body rb: RequestBody): Deferred<Result<AppConfig?>?>

    /**
     * 获取日语频道列表
     */
    @POST(Urls.getDailyJapanese)
    fun getDailyJapanese(@Body rb: RequestBody): Deferred<Result<List<Daily>?>?>

    /**
     * 获取反馈列表
     */
    @POST(Urls.getFeedbackList)
    fun getFeedbackList(@Body rb: RequestBody): Deferred<Result<List<Feedback>>?>

    /**
     * 获取反馈详情
     */
    @POST(Urls.getFeedbackDetailList)
    fun getFeedbackDetailList(@Body rb: RequestBody): Deferred<Result<List<Feedback>>?>

    /**
     * 发送反馈消息
     */
    @POST(Urls.sendFeedbackInfo)
    fun sendFeedbackInfo(@Body rb: RequestBody): Deferred<Result<Feedback?>?>

    @Multipart
    @POST(Urls.sendFeedbackInfo)
    fun sendFeedbackInfo(@Part files: List<MultipartBody.Part>): Deferred<Result<Feedback>?>

    /**
     * 判断是否有未读
     */
    @POST(Urls.hasNewFeedback)
    fun hasNewFeedback(@Body rb: RequestBody): Deferred<Result<String?>?>


    /**
     * Retrofit ignores the order of annotations here. doFeedback, uploadWritePic and uploadHeadPic
     * all follow the same pattern: one list of parts, and the server replies with a String, String
     * or User payload respectively.
     */
    @POST(Urls.doFeedback)
    @Multipart
    fun doFeedback(@Part files: List<MultipartBody.Part>): Deferred<Result<String?>?>


    /**
     * 获取首页课程信息
     */
    @POST(Urls.getLinesInfo)
    fun getLinesInfo(@Body rb: RequestBody): Deferred<Result<List<LineInfoBean>?>?>

    /**
     * 获取所有课程信息
     */
    @POST(Urls.getLineDetail)
    fun getLineDetail(@Body rb: RequestBody): Deferred<Result<List<KanaBean>?>?>

    /**
     * 获取关卡题目
     */
    @POST(Urls.getStageQuestions)
    fun getStageQuestions(@Body rb: RequestBody): Deferred<Result<List<QuestionBean>?>?>

    /**
     * 上传测试结果
     */
    @POST(Urls.submitTestResult)
    fun submitTestResult(
        @Body rb: RequestBody
    ): Deferred<Result<TestResult?>?>

    /**
     * 上传闯关结果
     */
    @POST(Urls.submitGameResult)
    fun submitGameResult(
        @Body rb: RequestBody
    ): Deferred<Result<String?>?>

    /**
     * 获取游戏排行数据
     */
    @POST(Urls.getGameRank)
    fun getGameRank(
        @Body rb: RequestBody
    ): Deferred<Result<GameRank?>?>

    /**
     * 上传写字图
     */

    @POST(Urls.uploadWritePic)
    @Multipart
    fun uploadWritePic(@Part files: List<MultipartBody.Part>): Deferred<Result<String?>?>

    /**
     * 获取写字结果
     */
    @POST(Urls.getWriteResult)
    fun getWriteResult(@Body rb: RequestBody): Deferred<Result<List<WriteResult>?>?>

    /**
     * 获取精选文章列表
     */
    @POST(Urls.getLectureRoomArticleList)
    fun getLectureRoomArticleList(@Body rb: RequestBody): Deferred<Result<ClassBean?>?>

    /**
     * 获取精选文章详情
     */

    @POST(Urls.getArticleDetail)
    fun getArticleDetail(@Body rb: RequestBody): Deferred<Result<Boolean?>?>

    /**
     * 获取验证码
     */
    @POST(Urls.sendVerificationCode)
    fun sendVerificationCode(@Body rb: RequestBody): Deferred<Result<Boolean?>?>

    /**
     * 登录
     */
    @POST(Urls.loginCode)
    fun loginCode(@Body rb: RequestBody): Deferred<Result<User?>?>

    /**
     * 获取用户信息
     */
    @POST(Urls.getMineInfo)
    fun getMineInfo(@Body rb: RequestBody): Deferred<Result<User?>?>


    /**
     * 获取输入tip
     */
    @POST(Urls.getTodayDaily)
    fun getTodayDaily(@Body rb: RequestBody): Deferred<Result<Daily?>?>

    /**
     * 用户统计归纳数据
     */

    @POST(Urls.postStatisticsData)
    fun postStatisticsData(@Body rb: RequestBody): Deferred<Result<String?>?>

    /**
     * 获取学习进度
     */
    @POST(Urls.homeStudyProgress)
    fun homeStudyProgress(@Body rb: RequestBody): Deferred<Result<StudyProgress?>?>

    /**
     * 上传头像
     */

    @POST(Urls.uploadHeadPic)
    @Multipart
    fun uploadHeadPic(@Part files: List<MultipartBody.Part>): Deferred<Result<User?>?>


    /**
     * 修改用户信息
     */
    @POST(Urls.updateUserInfo)
    fun updateUserInfo(@Body rb: RequestBody): Deferred<Result<User?>?>


    /**
     * 文章收藏
     */
    @POST(Urls.storeArticle)
    fun storeArticle(@Body rb: RequestBody): Deferred<Result<String?>?>

    /**
     * 清除收藏
     */
    @POST(Urls.clearCollection)
    fun clearCollection(@Body rb: RequestBody): Deferred<Result<String?>?>

    /**
     * Uses the path that Urls documents as clearing the whole collection list, as opposed to
     * clearCollection, which targets a single article. Both return only a String payload.
     */
    @POST(Urls.clearCollectionList)
    fun clearCollectionList(@Body rb: RequestBody): Deferred<Result<String?>?>

    /**
     * 获取收藏列表
     */
    @POST(Urls.getCollectionList)
    fun getCollectionList(@Body rb: RequestBody): Deferred<Result<List<Article>?>?>


    /**
     * 获取socket登录信息
     */
    @POST(Urls.imToken)
    fun imToken(@Body rb: RequestBody): Deferred<Result<SocketLogin?>?>


    /**
     * 获取客服信息
     */
    @POST(Urls.getChatServiceInfo)
    fun getChatServiceInfo(@Body rb: RequestBody): Deferred<Result<ServiceInfo?>?>

    /**
     * 注销账号
     */
    @POST(Urls.cancelAccount)
    fun cancelAccount(@Body rb: RequestBody): Deferred<Result<Boolean?>?>

}
