package com.evsator.zhushou.app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The class given as type argument [index] of the nearest generic superclass. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(index: Int): Class<T> {
    var type: Type? = javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[index] as Class<T>
}

/** Inflates the binding class given as type argument [index] through its static inflate. */
@Suppress("UNCHECKED_CAST")
internal fun <VB> Any.inflateBinding(index: Int, inflater: LayoutInflater, parent: ViewGroup?): VB =
    typeArgument<Any>(index)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
