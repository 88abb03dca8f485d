/*
 * Empty open ViewModel that other view models can extend.
 */
package com.example.smartswitch.utill.baseclasses

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
