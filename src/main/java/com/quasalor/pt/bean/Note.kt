/*
 * Note record whose comma-separated lable is split into a label list each call.
 */
package com.quasalor.pt.bean

data class Note(var icon:String, var date:String,
           var uname:String, var title:String,
           var content:String, var lable:String) {
    fun getLabelList(): MutableList<String> {
        // An empty lable gives one empty label, not an empty list.
        return lable.split(",").toMutableList()
    }
}
