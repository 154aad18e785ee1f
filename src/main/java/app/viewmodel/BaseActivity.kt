/*
 * Subclasses pass their binding's inflate function to the constructor and override the two hooks
 * as needed. binding is assigned in onCreate, so it cannot be read before then.
 */
package app.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Inflates the screen's binding, sets it as content, then hands the root to applyWindowInsets and
 * calls initViews.
 */
abstract class BaseActivity<VB : ViewBinding>(val bindingInflater: (LayoutInflater) -> VB) : AppCompatActivity() {

    /**
     * Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        // Called after setContentView and before initViews, so the root is already attached when
        // insets are set up.
        applyWindowInsets(binding.root)
        initViews()
    }

    open fun applyWindowInsets(rootView: View) {}

    open fun initViews() {}
}
