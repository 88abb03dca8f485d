/*
 * Base fragment that inflates layoutId through data binding and stores the result in binding. It
 * then calls the subclass's two-argument onCreateView and returns the binding's root. Because
 * binding is assigned first, subclasses can use it inside that hook.
 */
package com.example.smartswitch.utill.baseclasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * layoutId is the layout resource that is inflated through data binding for this fragment.
 */
abstract class BaseFragment<DB : ViewDataBinding>(var layoutId: Int) : Fragment() {

    lateinit var binding: DB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment framework.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        onCreateView(inflater, savedInstanceState)

        return binding.root
    }

    abstract fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?)
}
