/*
 * A list of OnboardingPage records, each holding three resource ids, feeds a RecyclerView adapter
 * used by the onboarding ViewPager2. onCreateViewHolder inflates one page layout and caches its
 * views in PageHolder. onBindViewHolder then sets the image and both texts from the page at that
 * position.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talronex.earthmap.navigation.travel.freeGPS.R

/** One intro page: picture, title and text resources. */
data class OnboardingPage(val image: Int, val title: Int, val text: Int)

/** Shows each OnboardingPage full screen in the onboarding pager. */
class OnboardingPageAdapter(private val pages: List<OnboardingPage>) :
    RecyclerView.Adapter<OnboardingPageAdapter.PageHolder>() {

    /**
     * Views are looked up once per holder, not on every bind.
     */
    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.onboarding_image)
        val title: TextView = view.findViewById(R.id.onboarding_title)
        val text: TextView = view.findViewById(R.id.onboarding_text)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the page view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_page, parent, false))

    /**
     * The page count is the list's size, so adding an entry adds a page.
     */
    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        holder.image.setImageResource(page.image)
        holder.title.setText(page.title)
        holder.text.setText(page.text)
    }
}
