package com.melmevan.app

import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun firstRunOpensOnboarding() {
        launch()
        waitFor("Next")
    }

    @Test
    fun signedInOpensDashboard() {
        val user = signedIn()
        launch()
        waitFor("Test $user")
    }
}
