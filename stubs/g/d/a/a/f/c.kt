// Stand-in for the runtime-permission helper's entry point under the decompiled name by which the
// timeslice form calls it: the same askPermission as com.github.florent37.runtimepermission.kotlin.
package g.d.a.a.f

import androidx.fragment.app.Fragment
import com.github.florent37.runtimepermission.kotlin.PermissionResult
import com.github.florent37.runtimepermission.kotlin.askPermission

object c {
    fun a(fragment: Fragment, permissions: Array<String>, acceptedblock: (PermissionResult) -> Unit) =
        fragment.askPermission(*permissions, acceptedblock = acceptedblock)
}
