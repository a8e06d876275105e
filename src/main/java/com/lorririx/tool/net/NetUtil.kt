/*
 * Wraps a string as an OkHttp request body labelled application/json.
 */
package com.lorririx.tool.net

import okhttp3.MediaType
import okhttp3.RequestBody

class NetUtil{

    companion object{
        /**
         * Sends the text as given, without checking that it is JSON.
         */
        public fun toRequestBody(value: String): RequestBody {
            return RequestBody.create(
                MediaType.parse("application/json"), value)
        }
    }
}
