/*
 * A function object that calls save() on the given AddAssetViewModel each time it is invoked.
 */
package com.melmevan.app.feature.assets

private class AddAssetSaveReference(
    private val receiver: AddAssetViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.save()
    }
}
