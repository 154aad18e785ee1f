/*
 * Subclasses pass their binding's three-argument inflate function. binding is reassigned each time
 * the fragment's view is created.
 */
package app.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates the fragment's binding in onCreateView and returns its root.
 */
abstract class BaseFragment<VB : ViewBinding>(val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : Fragment() {

    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false keeps the root out of container; the fragment manager attaches the returned view
        // itself.
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }
}
