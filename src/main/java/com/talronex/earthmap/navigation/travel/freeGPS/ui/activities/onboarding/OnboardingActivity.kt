/*
 * Feeds three pages to a ViewPager2 through OnboardingPageAdapter, with a DotsIndicator attached
 * to the same pager. A page-change callback relabels the button from the page index, and the click
 * handler either advances one page or starts PermissionActivity. On the last page it also finishes
 * this activity, so Back does not return to the intro.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import app.insets.InsetsListener
import com.google.android.material.button.MaterialButton
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.PermissionActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Intro pages shown once, after the first language choice. Next moves to the following page; on the
 * last page it reads "Get started" and opens the permission gate.
 */
class OnboardingActivity : AppCompatActivity() {

    /**
     * The list order is the swipe order; pages.lastIndex (2) marks the final page for both the
     * button label and the click handler.
     */
    private val pages = listOf(
        OnboardingPage(R.drawable.ic_onboarding_maps, R.string.onboarding_title_1, R.string.onboarding_text_1),
        OnboardingPage(R.drawable.ic_onboarding_places, R.string.onboarding_title_2, R.string.onboarding_text_2),
        OnboardingPage(R.drawable.ic_onboarding_tools, R.string.onboarding_title_3, R.string.onboarding_text_3),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_onboarding)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.onboarding_root), InsetsListener(4))

        val pager = findViewById<ViewPager2>(R.id.onboarding_pager)
        val next = findViewById<MaterialButton>(R.id.btn_onboarding_next)
        pager.adapter = OnboardingPageAdapter(pages)
        findViewById<DotsIndicator>(R.id.onboarding_dots).attachTo(pager)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The label depends only on the selected position, so it stays right whether the
                // page changed by a swipe or by Next.
                next.setText(if (position == pages.lastIndex) R.string.get_started else R.string.next)
            }
        })
        next.setOnClickListener {
            // With three pages, taps on pages 0 and 1 move one page on, and a tap on page 2 leaves
            // the intro.
            if (pager.currentItem < pages.lastIndex) {
                pager.currentItem = pager.currentItem + 1
            } else {
                startActivity(Intent(this, PermissionActivity::class.java))
                finish()
            }
        }
    }
}
