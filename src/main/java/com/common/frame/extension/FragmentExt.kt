/*
 * Opens activities from a fragment and builds fragment instances with arguments. The navigation
 * overloads turn pairs or maps into a Bundle and funnel into the Bundle version, which adds extras
 * only when a bundle is given. The newInstanceFragment overloads load the reified fragment class
 * by name, call its public no-argument constructor reflectively and attach the arguments. Each
 * fragment class therefore needs such a constructor, or one of the declared reflection exceptions
 * propagates to the caller.
 */
package com.common.frame.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.common.frame.utils.Utils
import java.lang.reflect.InvocationTargetException

fun Fragment.navigateTo(cls: Class<*>, vararg pair: Pair<String, Any?>) {
    navigateTo(cls, arrayToBundle(pair))
}

fun Fragment.navigateTo(cls: Class<*>, map: Map<String, Any?>) {
    navigateTo(cls, map.mapToBundle())
}

fun Fragment.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    bundle?.run { intent.putExtras(this) }
    startActivity(intent)
}

fun Fragment.navigateForResult(requestCode: Int, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    bundle?.run { intent.putExtras(this) }
    // The result comes back to this fragment's onActivityResult, tagged with requestCode.
    startActivityForResult(intent, requestCode)
}

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
inline fun <reified T : Fragment> Context?.newInstanceFragment(): T {
    // A null receiver falls back to the application from Utils.app to supply the class loader.
    val classLoader = (this ?: Utils.app).classLoader
    val bundle = Bundle()
    return FragmentFactory.loadFragmentClass(
        classLoader,
        T::class.java.name
    ).getConstructor()
        .newInstance().apply {
            // The bundle's class loader is set to the fragment's own loader so that custom
            // Parcelable or Serializable values can be read back. With no input, this overload
            // still attaches an empty bundle.
            bundle.classLoader = javaClass.classLoader
            arguments = bundle
        } as T
}

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
inline fun <reified T : Fragment> Context?.newInstanceFragment(map: Map<String, Any?>): T {
    return FragmentFactory.loadFragmentClass(
        (this ?: Utils.app).classLoader,
        T::class.java.name
    ).getConstructor()
        .newInstance().apply {
            val bundle = map.mapToBundle()
            bundle.classLoader = javaClass.classLoader
            arguments = bundle
        } as T
}

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
inline fun <reified T : Fragment> Context?.newInstanceFragment(args: Bundle?): T {
    return FragmentFactory.loadFragmentClass(
        (this ?: Utils.app).classLoader,
        T::class.java.name
    ).getConstructor()
        .newInstance().apply {
            // A null args leaves arguments untouched, unlike the other overloads, which always
            // attach a bundle.
            if (args != null) {
                args.classLoader = javaClass.classLoader
                arguments = args
            }
        } as T
}

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
inline fun <reified T : Fragment> Context?.newInstanceFragment(vararg pair: Pair<String, Any?>): T {
    val classLoader = (this ?: Utils.app).classLoader
    val bundle = arrayToBundle(pair)
    return FragmentFactory.loadFragmentClass(
        classLoader,
        T::class.java.name
    ).getConstructor()
        .newInstance().apply {
            bundle.classLoader = javaClass.classLoader
            arguments = bundle
        } as T
}
