/*
 * Base fragment that builds its view from a binding supplied by subclasses and delays every
 * navigation call until the fragment is resumed. onCreateView stores the createBinding result in
 * binding, so binding must not be read before that. Each navigation helper launches in
 * lifecycleScope and waits for RESUMED, so a call made while paused runs on resume and is dropped
 * if the scope is cancelled first.
 */
package com.dalrinex.batterymotion.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.battery.AnimPreferences
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.anim.AnimInnerFragment
import java.io.Serializable
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
    /**
     * Built on first access through requireContext, so that access must come after the fragment is
     * attached.
     */
    val preference by lazy { AnimPreferences(requireContext()) }

    abstract fun createBinding(): ViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast is unchecked because VB is erased, so the returned binding's type is only
        // checked where it is used as a concrete binding.
        binding = createBinding() as VB
        return binding.root
    }

    fun navigateTo(@IdRes id: Int) {
        lifecycleScope.launch {
            lifecycle.withResumed {
                findNavController().navigate(id)
            }
        }
    }

    fun popBackStack() {
        lifecycleScope.launch {
            lifecycle.withResumed {
                findNavController().popBackStack()
            }
        }
    }

    companion object {
        @JvmStatic
        fun <VB : ViewBinding> BaseFragment<VB>.navigate(@IdRes id: Int, args: Any) {
            val bundle = Bundle()
            // String is tested before Serializable, so a String goes through putString; any other
            // value leaves the bundle empty.
            when (args) {
                is String -> bundle.putString("arg", args)
                is Int -> bundle.putInt("arg", args)
                is Boolean -> bundle.putBoolean("arg", args)
                is Serializable -> bundle.putSerializable("arg", args)
            }
            lifecycleScope.launch {
                lifecycle.withResumed {
                    findNavController().navigate(id, bundle)
                }
            }
        }

        @JvmStatic
        fun AnimInnerFragment.navigateToListAnim(animName: String?, args2: Boolean) {
            val bundle = Bundle()
            // A null animName is stored as a null string under "arg".
            bundle.putString("arg", animName)
            // args2 is a Boolean, so "arg2" is written with putBoolean.
            when (val value: Any = args2) {
                is String -> bundle.putString("arg2", value)
                is Int -> bundle.putInt("arg2", value)
                else -> bundle.putBoolean("arg2", args2)
            }
            lifecycleScope.launch {
                lifecycle.withResumed {
                    findNavController().navigate(R.id.action_animFragment_to_listAnimFragment, bundle)
                }
            }
        }
    }
}
