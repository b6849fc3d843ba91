/*
 * Keeps data in the app's default SharedPreferences through one lazily created instance. get()
 * first fills the file-level sharedPreferences from App.instance, and every method dereferences
 * that handle with !!, so get() must run before any other call. The logged-in user is stored as a
 * single Gson JSON string under "userInfo": saveUser and updataUser write it, the userInfo getter
 * reads it, and clearUserInfo blanks it. The other methods are typed put/get pairs over keys the
 * caller supplies, and each write is committed at once.
 */
package com.galbetro.amdoxteachingassistantor.utils

import android.preference.PreferenceManager
import com.galbetro.amdoxteachingassistantor.App
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity
import com.galbetro.amdoxteachingassistantor.entity.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 使用首选项保存数据及读取数据
 */
class SharedPreferencesUtils private constructor() {

    fun clearUserInfo() {
        // Overwrites the "userInfo" entry instead of removing it; the userInfo getter treats this
        // stored value as no user and returns null.
        val editor = sharedPreferences!!.edit()
        editor.putString("userInfo", "")
        // commit() writes on the calling thread before it returns; its result is ignored here and
        // in every other writer.
        editor.commit()
    }

    /**
     * 更新登录信息
     */
    fun updataUser(userInfo: UserInfo) {
        // Replaces the whole stored JSON with this object, so any field not set on it is not kept
        // in storage.
        val gson = Gson()
        val json = gson.toJson(userInfo)
        val editor = sharedPreferences!!.edit()
        editor.putString("userInfo", json)
        editor.commit()
    }
    /***
     * 保存用户信息
     */
    fun saveUser(responesEntity: LoginResponesEntity) {
        // Each field goes through ?. and then toString(), so a null user or a null field is stored
        // as the text "null" rather than left absent.
        val userInfo = UserInfo()
        userInfo.userName = responesEntity.user?.userName.toString()
        userInfo.nickName = responesEntity.user?.nickName.toString()
        userInfo.userHeadUrl = responesEntity.user?.userIconPath.toString()
        userInfo.userId = responesEntity.user?.userId.toString()
        userInfo.token = responesEntity.token.toString()
        userInfo.phone = responesEntity.user?.telephone.toString()
        userInfo.webSocketLink = responesEntity.user?.webSocketLink.toString()
        // MQTT details are copied only when the response carries them; otherwise nothing is
        // assigned to userInfo.mqtt.
        if(responesEntity.mqtt!=null){
            userInfo.mqtt = UserInfo.MqttInfo()
            userInfo.mqtt!!.clientId = responesEntity.mqtt!!.clientId
            userInfo.mqtt!!.ipAddress = responesEntity.mqtt!!.ipAddress
            userInfo.mqtt!!.userName = responesEntity.mqtt!!.userName
            userInfo.mqtt!!.password = responesEntity.mqtt!!.password
            userInfo.mqtt!!.subscribeTopic =  responesEntity.mqtt!!.subscribeTopic
            userInfo.mqtt!!.sendTopic =   responesEntity.mqtt!!.sendTopic
        }
        val gson = Gson()
        val json = gson.toJson(userInfo)
        val editor = sharedPreferences!!.edit()
        editor.putString("userInfo", json)
        editor.commit()
    }

    /***
     * 获取用户信息
     */
    val userInfo: UserInfo? get() {
        val json = sharedPreferences!!.getString("userInfo", "")
        if ("" == json) {
            return null
        }
        val gson = Gson()
        // The anonymous TypeToken gives Gson the target type; each read decodes a new object, so
        // edits to it are stored only when passed to updataUser.
        return gson.fromJson<UserInfo>(json, object : TypeToken<UserInfo>() {}.type)
    }

    fun putBoolean(key: String?, value: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    /**
     * putEquipment, putTerminalId, putProjectionToken and putDrawPaths do the same string write as
     * putString; only the key tells their data apart.
     */
    fun putEquipment(key: String?, value: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(key, value)
        editor.commit()
    }
    fun putTerminalId(key: String?, value: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(key, value)
        editor.commit()
    }
    /**
     * Like the other one-argument string getters, this returns an empty string rather than null
     * when the key is absent.
     */
    fun getProjectionToken(key: String?): String? {
        return sharedPreferences!!.getString(key,"")
    }
    fun putProjectionToken(key: String?, value: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(key, value)
        editor.commit()
    }
    fun getEquipment(key: String?): String? {
        return sharedPreferences!!.getString(key,"")
    }
    fun getTerminalId(key: String?): String? {
        return sharedPreferences!!.getString(key,"")
    }
    fun putDrawPaths(key: String?, value: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(key, value)
        editor.commit()
    }
    fun getDrawPaths(key: String?): String? {
        return sharedPreferences!!.getString(key,"")
    }
    fun getBoolean(key: String?): Boolean {
        return sharedPreferences!!.getBoolean(key, false)
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return sharedPreferences!!.getBoolean(key, defValue)
    }

    fun putString(key: String?, value: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(key: String?): String? {
        return sharedPreferences!!.getString(key, "")
    }
    fun putStringSet(key: String?, set:MutableSet<String>?) {
        val editor = sharedPreferences!!.edit()
        editor.putStringSet(key, set)
        editor.commit()
    }

    fun getStringSet(key: String?): MutableSet<String>? {
        // An absent key yields a new empty HashSet instead of null.
        return sharedPreferences!!.getStringSet(key,HashSet<String>())
    }
    fun getString(key: String?, defValue: String?): String? {
        return sharedPreferences!!.getString(key, defValue)
    }

    fun putInt(key: String?, value: Int) {
        val editor = sharedPreferences!!.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun getInt(key: String?): Int {
        // An absent key reads as -1; use the two-argument overload when -1 can be a stored value.
        return sharedPreferences!!.getInt(key, -1)
    }

    fun getInt(key: String?, defValue: Int): Int {
        return sharedPreferences!!.getInt(key, defValue)
    }

    fun putLong(key: String?, value: Long) {
        val editor = sharedPreferences!!.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    fun getLong(key: String?): Double {
        // Reads the stored Long, which is -1 when absent, and widens it to Double.
        return sharedPreferences!!.getLong(key, -1).toDouble()
    }

    companion object {
        private var instance: SharedPreferencesUtils?=null
         /**
          * Being synchronized, concurrent first calls still create one instance and assign
          * sharedPreferences once; App.instance must already be set by the first call.
          */
         @Synchronized
         fun  get():  SharedPreferencesUtils{
            if (instance == null) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
                instance = SharedPreferencesUtils()
            }
            return  instance!!
        }
    }
}
