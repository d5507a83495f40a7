/*
 * Keeps one shared last-in-first-out stack of StackModel entries. push adds to the front and pop
 * removes from the front, returning null when the stack is empty.
 */
package com.naver.linewebtoon.episode

import com.naver.linewebtoon.episode.list.model.StackModel
import java.util.LinkedList

/** The stack of open screens: each BaseActivity pushes itself when created and pops when it finishes. */
class StackManager private constructor() {

    private val stack = LinkedList<StackModel>()

    fun push(model: StackModel) {
        stack.push(model)
    }

    fun pop(): StackModel? = stack.pollFirst()

    fun size(): Int = stack.size

    companion object {
        private val instance = StackManager()

        fun getInstance(): StackManager = instance
    }
}
