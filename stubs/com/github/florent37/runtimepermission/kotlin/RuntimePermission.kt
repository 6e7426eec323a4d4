// Stand-in for the runtime-permission helper (com.github.florent37.runtimepermission.kotlin), which
// no registry here serves: only the members the forms call. It checks the permissions and asks
// the user for the missing ones through a headless fragment, then calls back accepted or declined.
// A permission the app does not request on this Android version (its manifest entry ends at a lower
// maxSdkVersion) has nothing to grant, so it counts as accepted.
package com.github.florent37.runtimepermission.kotlin

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionResult(val declined: List<String>)

class KotlinRuntimePermission internal constructor() {
    private var onDeclined: ((PermissionResult) -> Unit)? = null

    fun onDeclined(block: (PermissionResult) -> Unit) = apply { onDeclined = block }

    internal fun declined(result: PermissionResult) {
        onDeclined?.invoke(result)
    }
}

fun Fragment.askPermission(
    vararg permissions: String,
    acceptedblock: (PermissionResult) -> Unit
): KotlinRuntimePermission {
    val request = KotlinRuntimePermission()
    val context = requireContext()
    val requested = context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
    val missing = permissions.filter {
        it in requested && ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        acceptedblock(PermissionResult(emptyList()))
        return request
    }
    val asker = PermissionRequestFragment()
    asker.onResult = { declined ->
        if (declined.isEmpty()) acceptedblock(PermissionResult(declined)) else request.declined(PermissionResult(declined))
    }
    childFragmentManager.beginTransaction().add(asker, PermissionRequestFragment::class.java.name).commitNow()
    asker.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
    return request
}

private const val REQUEST_CODE = 23

class PermissionRequestFragment : Fragment() {
    internal var onResult: ((List<String>) -> Unit)? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val declined = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(declined)
    }
}
