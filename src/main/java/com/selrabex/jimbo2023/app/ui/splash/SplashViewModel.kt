/*
 * View model of the splash screens. isIpIran is 0 until OperatorCheck has decided, then 1 on an
 * Iranian mobile operator and 2 otherwise.
 */
package com.selrabex.jimbo2023.app.ui.splash

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SplashViewModel : ViewModel() {
    val isIpIran: StateFlow<Int> = ipIran

    companion object {
        private val ipIran = MutableStateFlow(0)

        @JvmStatic
        fun setIpIran(value: Int) {
            ipIran.value = value
        }
    }
}
