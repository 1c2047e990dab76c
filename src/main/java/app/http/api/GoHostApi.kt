/*
 * Interface bound to HOST_GO that declares no endpoints.
 */
package app.http.api

import com.rendalor.http.annotation.BindHost

@BindHost("HOST_GO")
interface GoHostApi
