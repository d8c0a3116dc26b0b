/*
 * Posts one meeting record to the server as a form request, mapping fourteen positional strings
 * onto named fields and handing the string response to the caller's callback.
 */
package com.fenroren.imchlm.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback

object LianMengMapper {
    /**
     * params must hold at least fourteen entries in this fixed order; a shorter array throws
     * ArrayIndexOutOfBoundsException before any request is sent.
     */
    fun save(params: Array<String>, callback: Callback<String>){
        OkGo.post<String>("https://203.0.113.10:21215/api/meeting/save")
            .params("name", params[0])
            .params("phone", params[1])
            .params("meetingName", params[2])
            .params("peopleCount", params[3])
            .params("meetingAddr", params[4])
            .params("meetingTime", params[5])
            .params("meetingTimeLast", params[6])
            .params("imageMeetingPlace", params[7])
            .params("imageMeetingStarts", params[8])
            .params("imageMeetingFinish", params[9])
            .params("imageMeetingOther0", params[10])
            .params("imageMeetingOther1", params[11])
            .params("imageMeetingOther2", params[12])
            .params("imageMeetingOther3", params[13])
            .execute(callback)
    }
}
