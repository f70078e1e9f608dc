/*
 * Mutable data for one doctor row; isSelect drives highlighting, serverStatus 1 shows status.
 */
package com.eldaza.futang.assistant.feature.doctor.bean

class DoctorInfoBean {
    var doctorId = 0
    var hospId = 0
    var isSelect = false
    var serverStatus = 0
    var deptName = ""
    var hospName = ""
    var doctorAvatar = ""
    var doctorName = ""
    var proTitle = ""

}
