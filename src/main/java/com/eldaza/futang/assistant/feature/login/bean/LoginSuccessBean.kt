/*
 * Holds the fields returned by a successful login, each defaulting to zero or empty.
 */
package com.eldaza.futang.assistant.feature.login.bean

class LoginSuccessBean {
    var doctorId:Int = 0
    var id:String = ""
    var sessionid:String = ""
    var expireTime:String = ""
    var phone:String = ""
    var rongId:String = ""
}
