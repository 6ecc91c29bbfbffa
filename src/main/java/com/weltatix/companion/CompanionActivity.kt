/*
 * Hosts the app's Compose UI and closes itself when it is restored into a different process.
 * onSaveInstanceState stores the current PID, and onCreate compares that value with the restored
 * one before building the content. The UI is the themed BaseScreen with a forced left-to-right
 * layout. Its finish and back callbacks are routed back to this activity.
 */
package com.weltatix.companion

import android.os.Bundle
import android.os.Process
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.rememberNavController

import com.weltatix.companion.assets.CompanionTheme
import com.weltatix.companion.pages.base.BaseScreen

class CompanionActivity : AppCompatActivity() {
    companion object {
        private const val PROCESS_ID: String = "process_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A different saved process ID means the process was recreated since the state was saved
        val currentProcessId = Process.myPid()
        // This is null only on a fresh launch. If a bundle exists but lacks the key, getInt
        // returns 0.
        val lastProcessId: Int? = savedInstanceState?.getInt(PROCESS_ID)
        if (lastProcessId != null && lastProcessId != currentProcessId) {
            Log.d(
                CompanionActivity::class.java.simpleName,
                "The app has been navigated to the launcher activity due to an update of the process ID - currentProcessId: $currentProcessId - lastProcessId: $lastProcessId"
            )
            finish()
        }

        setContent {
            CompanionTheme {
                // Forces a left-to-right layout for everything under BaseScreen, whatever
                // direction the device locale uses.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr,
                ) {
                    // Remembered so the same controller survives recomposition, and BaseScreen
                    // drives all navigation through it.
                    val navController = rememberNavController()
                    BaseScreen(
                        navController = navController,
                        onFinishRequested = {
                            finish()
                        },
                        onBackPressed = {
                            onBackPressed()
                        },
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Records this process's PID so onCreate can compare it after a possible restore.
        outState.putInt(PROCESS_ID, Process.myPid())
    }
}
