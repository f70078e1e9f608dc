/*
 * Holds the assistant profile returned by the assistant-info request, defaulting to zero, empty
 * strings and a null doctor.
 */
package com.eldaza.futang.assistant.feature.main.fragment.bean

import com.eldaza.futang.assistant.feature.doctor.bean.DoctorInfoBean

class HomeAssistantInfo {
    var id: Int = 0
    var name: String = ""
    var phone: String = ""
    var avatar: String = ""
    var account_type: Int = 0
    var doctor: DoctorInfoBean? = null
    var status: Int = 0
    var doctorId: Int = 0
    var call_phone_no: String = ""
}
