/*
 * Drives the app's network layer against the test server. The cases cover the app-config reply
 * decoding into its bean, the RxUtils result transformer failing on an error code, and the exact
 * JSON that param builds. They also store and read back a line row through Room, and run sign-in
 * and test submission end to end. Each request body comes from param(...).jsonBody, and replies
 * are unwrapped with withResult, which yields a nullable bean.
 */
package com.tordatix.kana

import baselibrary.jiemo.com.bean.Result
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.RxUtils
import com.google.gson.Gson
import com.tordatix.kana.bean.RequestQuestion
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.UserLineInfoBean
import com.tordatix.kana.net.ApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.Observable

@RunWith(RobolectricTestRunner::class)
class NetTest : AppTest() {
    @Test
    fun encryptedEnvelopeReachesTheBean() = runBlocking {
        // The request key is spelled paltform as it stands. withResult returns a nullable config,
        // so it is asserted present before commentVersion is read.
        val config = ApiFactory.ins().getAppConfig(param("paltform" to 1, "localRedPointTime" to "0").jsonBody!!).withResult()
        assertNotNull(config)
        assertNotNull(config!!.commentVersion)
    }

    @Test
    fun aServerErrorFailsTheObservable() {
        var error: Throwable? = null
        var completed = false
        // A Result with result 1 and errorcode 1001 goes through handleResult, and the error
        // callback is expected to carry the code as its message.
        Observable.just(Result<String>().apply { result = 1; errorcode = 1001 }).compose(RxUtils.handleResult<String>())
            .subscribe({}, { error = it }, { completed = true })
        // Waits until either terminal callback has run. If the stream completes instead, error
        // stays null and the assert below fails.
        waitFor { error != null || completed }
        assertEquals("1001", error?.message)
    }

    @Test
    fun jsonBodyKeepsOrderAndCarriesG() {
        val buffer = Buffer()
        // Writes the body into an okio Buffer so the exact bytes sent can be parsed back as JSON.
        param("userId" to "7", "lineNumber" to 3).jsonBody!!.writeTo(buffer)
        val json = JSONObject(buffer.readUtf8())
        // The caller's pairs keep the order given, and the common G block is appended after them.
        assertEquals(listOf("userId", "lineNumber", "G"), json.keys().asSequence().toList())
        val g = json.getJSONObject("G")
        assertEquals(1, g.getInt("dt"))
        assertEquals(11, g.getInt("at"))
        assertEquals("2320", g.getString("versionCode"))
        assertEquals("Android", g.getJSONObject("mobileDeviceInfo").getString("deviceType"))
    }

    @Test
    fun daoRoundTrip() = runBlocking {
        // Room rejects queries on the main thread by default, so the insert and both selects run
        // inside Dispatchers.IO.
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userLineInfoDao()
        val line = UserLineInfoBean().apply { userId = "u1"; lineNumber = 4; locked = "0"; score = "2" }
        withContext(Dispatchers.IO) {
            dao.insert(line)
            // select takes the line number as the string "4", while the bean was given the Int 4.
            // One row from selectAllSync shows the insert made a single entry for u1.
            assertEquals("2", dao.select("u1", "4").score)
            assertEquals(1, dao.selectAllSync("u1").size)
        }
    }

    @Test
    fun loginNeedsTheSentCode() = runBlocking {
        val api = ApiFactory.ins()
        // The send must report true before the test server holds a code for this number.
        assertEquals(true, api.sendVerificationCode(param("phoneNumber" to "13800000001", "areaCode" to "0086").jsonBody!!).withResult(false))
        // The test server hands back the code it generated for this number, so login needs no real
        // SMS.
        val code = TestServer.server.smsCode("13800000001")
        // Picks a code that differs from the real one, so this first login returns null.
        val wrong = if (code == "0000") "1111" else "0000"
        assertNull(api.loginCode(param("phoneNumber" to "13800000001", "code" to wrong, "deviceId" to "d", "areaCode" to "0086").jsonBody!!).withResult(false))
        val user = api.loginCode(param("phoneNumber" to "13800000001", "code" to code, "deviceId" to "d", "areaCode" to "0086").jsonBody!!).withResult(false)
        assertNotNull(user!!.userId)
    }

    @Test
    fun passingATestUnlocksTheNextLine() = runBlocking {
        val api = ApiFactory.ins()
        val userId = signIn("13800000002")
        fun lock(n: String) = runBlocking { api.getLinesInfo(param("userId" to userId).jsonBody!!).withResult(false)!!.first { it.lineNumber == n }.isLock }
        assertEquals("1", lock("3"))
        val kana = api.getLineDetail(param("userId" to userId, "lineNumber" to 2).jsonBody!!).withResult(false)!!
        val answers = kana.flatMap { it.questionList }.map {
            RequestQuestion(it.belongTo, it.belongToId, it.questionId, "1", if (it.answer == 1) "1" else "1&2")
        }
        // Every answer is reported right with 100 points, and questionNum and rightAnswerNum both
        // equal the answer count.
        val result = api.submitTestResult(param("userId" to userId, "lineNumber" to 2, "points" to "100", "averageTime" to "5",
            "questionNum" to answers.size.toString(), "rightAnswerNum" to answers.size, "questionList" to Gson().toJson(answers)).jsonBody!!).withResult(false)
        assertNotNull(result)
        assertEquals("0", lock("3"))
    }
}
