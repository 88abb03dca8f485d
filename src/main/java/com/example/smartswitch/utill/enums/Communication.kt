/*
 * Five constants with no attached values, ending in completion or failure states.
 */
package com.example.smartswitch.utill.enums

enum class Communication {
    ALL_DATA_INFO,
    SINGLE_FILE_RECEIVING,

    CONTACT_RECEIVING,

    COMPLETED,
    FAIL
}
