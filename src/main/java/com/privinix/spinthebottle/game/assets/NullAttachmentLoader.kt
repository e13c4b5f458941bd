/*
 * Spine attachment loader that creates no attachments: every factory method returns null, which
 * Spine takes to mean the attachment is not loaded. Skeleton data read through it keeps its bones,
 * slots and animations but gets no region or mesh attachments. Nothing here touches a texture
 * atlas.
 */
package com.privinix.spinthebottle.game.assets

import com.esotericsoftware.spine.Skin
import com.esotericsoftware.spine.attachments.AttachmentLoader
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment
import com.esotericsoftware.spine.attachments.ClippingAttachment
import com.esotericsoftware.spine.attachments.MeshAttachment
import com.esotericsoftware.spine.attachments.PathAttachment
import com.esotericsoftware.spine.attachments.PointAttachment
import com.esotericsoftware.spine.attachments.RegionAttachment

/**
 * Internal, so only code in this module can build skeleton data through it.
 */
internal class NullAttachmentLoader : AttachmentLoader {

    override fun newRegionAttachment(skin: Skin, name: String, path: String): RegionAttachment? {
        return null
    }

    override fun newMeshAttachment(skin: Skin, name: String, path: String): MeshAttachment? {
        return null
    }

    override fun newBoundingBoxAttachment(skin: Skin, name: String): BoundingBoxAttachment? {
        return null
    }

    override fun newPathAttachment(skin: Skin, name: String): PathAttachment? {
        return null
    }

    override fun newPointAttachment(skin: Skin, name: String): PointAttachment? {
        return null
    }

    override fun newClippingAttachment(skin: Skin, name: String): ClippingAttachment? {
        return null
    }
}
