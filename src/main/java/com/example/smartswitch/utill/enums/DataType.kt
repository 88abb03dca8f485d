/*
 * Pairs seven data categories with lowercase string keys; the key is a var, so any change applies
 * everywhere that constant is used.
 */
package com.example.smartswitch.utill.enums

enum class DataType(var dataType:String){
    DATA_IMAGE("image"),
    DATA_VIDEO("video"),
    DATA_AUDIO("audio"),
    DATA_APP("app"),
    DATA_DOCUMENT("document"),
    DATA_CONTACT("contact"),
    DATA_SAVED_STATUS("saved_status")
}
