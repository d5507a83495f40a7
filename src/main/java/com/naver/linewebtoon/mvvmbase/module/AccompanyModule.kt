/*
 * Three plain constants, carrying no data, naming selectable screen modules.
 */
package com.naver.linewebtoon.mvvmbase.module

/** The screen-wide behaviours a ModuleConfigVmActivity asks for: login state, push entry, teen mode. */
enum class AccompanyModule {
    LOGIN, PUSH, TEENAGER
}
