package com.melmevan.app

import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun firstRunOpensOnboarding() {
        launch()
        waitFor("Next")
    }
}
