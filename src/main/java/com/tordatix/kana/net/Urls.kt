/*
 * Collects the endpoint paths that ApiService passes to its @POST annotations. Retrofit resolves
 * each path against its configured base URL.
 */
package com.tordatix.kana.net

object Urls {
    /**
     * Prefix for most paths; for example, loginCode becomes "/Fifty/loginCode". The leading slash
     * makes Retrofit replace any path part of the base URL. The three "User/" paths at the end
     * have no leading slash, so Retrofit appends them to the base URL's own path instead. Changing
     * either form changes the final address.
     */
    private const val PRE_SHUT = "/Fifty/"

    /**
     * 登录/注册
     */
    const val loginCode = "${PRE_SHUT}loginCode"


    /**
     * 获取发送验证码
     */
    const val sendVerificationCode = "${PRE_SHUT}sendVerificationCode"


    /**
     * 上传闯关结果
     */
    const val submitGameResult = "${PRE_SHUT}submitGameResult"


    /**
     * 上传测试结果
     */
    const val submitTestResult = "${PRE_SHUT}submitTestResult"

    /**
     * 获取游戏排行榜数据
     */
    const val getGameRank = "${PRE_SHUT}getGameRank"

    /**
     * 上传书写图片
     */
    const val uploadWritePic = "${PRE_SHUT}uploadWritePic"

    /**
     * 获取写字结果
     */
    const val getWriteResult = "${PRE_SHUT}getWriteResult"

    /**
     * 获取公告栏数据列表
     */
    const val getLectureRoomArticleList = "${PRE_SHUT}getLectureRoomArticleList"

    /**
     * 获取公告栏详情
     */
    const val getArticleDetail = "${PRE_SHUT}getArticleDetail"

    /**
     * 获取首页课程数据
     */
    const val getLinesInfo = "${PRE_SHUT}getLinesInfo"

    /**
     * 获取首页一言
     */
    const val getTodayDaily = "${PRE_SHUT}getTodayDaily"

    /**
     * 上传用户统计数据
     */
    const val postStatisticsData = "${PRE_SHUT}postStatisticsData"

    /**
     * 获取用户学习进度
     */
    const val homeStudyProgress = "${PRE_SHUT}homeStudyProgress"

    /**
     * 获取所有课程数据
     */
    const val getLineDetail = "${PRE_SHUT}getLineDetail"

    /**
     * 获取关卡题目
     */
    const val getStageQuestions = "${PRE_SHUT}getStageQuestions"

    /**
     * 获取设置配置信息
     */
    const val getAppConfig = "${PRE_SHUT}getAppConfig"

    /**
     * 帮助与反馈问题回复
     */
    const val doFeedback = "${PRE_SHUT}doFeedback"


    /**
     * 获取用户个人信息
     */
    const val getMineInfo = "${PRE_SHUT}getMineInfo"

    /**
     * 获取每日一句
     */
    const val getDailyJapanese = "${PRE_SHUT}getDailyJapanese"

    /**
     * 获取反馈列表
     */
    const val getFeedbackList = "${PRE_SHUT}getFeedbackList"


    /**
     * 获取反馈详情列表
     */
    const val getFeedbackDetailList = "${PRE_SHUT}getFeedbackDetailList"

    /**
     * 发送反馈消息
     */
    const val sendFeedbackInfo = "${PRE_SHUT}sendFeedbackInfo"

    /**
     * 判断是否有未读
     */
    const val hasNewFeedback = "${PRE_SHUT}hasNewFeedback"


    /**
     * 上传头像
     */
    const val uploadHeadPic = "${PRE_SHUT}uploadHeadPic"

    /**
     * 修改用户信息
     */
    const val updateUserInfo = "${PRE_SHUT}updateUserInfo"


    /**
     * 文章收藏
     */
    const val storeArticle = "${PRE_SHUT}storeArticle"


    /**
     * 清除某篇文章收藏
     */
    const val clearCollection = "${PRE_SHUT}clearCollection"

    /**
     * 清除收藏列表
     */
    const val clearCollectionList = "${PRE_SHUT}clearCollectionList"

    /**
     * 获取收藏列表
     */
    const val getCollectionList = "${PRE_SHUT}getCollextionList"

    const val dailyLogin = "${PRE_SHUT}dailyLogin"

    /**
     * 获取客服信息
     */
    const val getChatServiceInfo = "User/getChatServiceInfo"

    /**
     * 注销账号
     */
    const val cancelAccount = "User/cancelAccount"

    /**
     * 获取socket登录信息
     */
    const val imToken = "User/imToken"

}
