/*
 * Creates a new vertical SkuAdapter on each call, through one shared instance.
 */
package com.rendalor.h2.ui.sign.onboarding.pay

internal class SkuAdapterProvider : () -> SkuAdapter {
  override fun invoke(): SkuAdapter = SkuAdapter(false)

  companion object {
    val instance: SkuAdapterProvider = SkuAdapterProvider()
  }
}
