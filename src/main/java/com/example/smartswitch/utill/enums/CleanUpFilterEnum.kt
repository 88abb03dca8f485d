/*
 * Four filter criteria (date, size, folder and name) with no attached values.
 */
package com.example.smartswitch.utill.enums

enum class CleanUpFilterEnum(){
    BY_DATE,
    BY_SIZE,
    BY_FOLDER,
    BY_NAME
}
