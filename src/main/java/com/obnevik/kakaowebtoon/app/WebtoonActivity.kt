/*
 * Launcher entry activity: it reads the onboardingShow flag from CommonPref through Koin, starts
 * either the main screen or onboarding, and then finishes itself. Each start catches
 * ActivityNotFoundException and retries with an explicit component. newIntent builds a
 * launcher-style intent that runs this routing again.
 */
package com.obnevik.kakaowebtoon.app

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.app.onboarding.OnboardingActivity
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref

/**
 * 런처 진입점: 온보딩 노출 여부에 따라 메인 또는 온보딩 화면으로 이동
 */
class WebtoonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (KoinHelper.getObj(CommonPref::class.java).onboardingShow) {
            val mainIntent = MainActivity.newIntent(this)
            // NEW_TASK with RESET_TASK_IF_NEEDED opens the main screen as the root of a task, and
            // the intro extra is attached to this launch only.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            mainIntent.putExtra("EXTRA_IS_PLAY_INTRO", true)
            try {
                startActivity(mainIntent)
            } catch (ex: ActivityNotFoundException) {
                // Retries the same intent with an explicit MainActivity component, keeping its
                // flags and extra.
                mainIntent.component = ComponentName(this, MainActivity::class.java)
                startActivity(mainIntent)
            }
        } else {
            onboardingStart()
        }
        // Runs after either branch, so this routing activity is not left in the back stack.
        finish()
    }

    private fun onboardingStart() {
        val onboardingIntent = OnboardingActivity.newIntent(this)
        try {
            startActivity(onboardingIntent)
        } catch (ex: ActivityNotFoundException) {
            onboardingIntent.component = ComponentName(this, MainActivity::class.java)
            startActivity(onboardingIntent)
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            // ACTION_MAIN with CATEGORY_LAUNCHER matches a launcher tap, and NEW_TASK lets callers
            // start it from a non-activity context.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.component = ComponentName(context, WebtoonActivity::class.java)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            return intent
        }
    }
}
