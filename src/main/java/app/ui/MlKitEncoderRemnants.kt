package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.zzdf
import com.google.android.gms.internal.mlkit_vision_common.zzad
import com.google.firebase.encoders.FieldDescriptor

// ML Kit's and RecyclerView's own code (their field-descriptor builders and exception label),
// which reaches those libraries' package-private and renamed members; it stays out of the build.

fun fieldBuilderFor(source: zzdf, builder: FieldDescriptor.Builder, name: String): FieldDescriptor.Builder {
    builder.withProperty(source.a())
    builder.build()
    return FieldDescriptor.builder(name)
}

fun buildDescriptor(source: zzdf, builder: FieldDescriptor.Builder): FieldDescriptor {
    builder.withProperty(source.a())
    return builder.build()
}

fun fieldBuilderForAd(source: zzad, builder: FieldDescriptor.Builder, name: String): FieldDescriptor.Builder {
    builder.withProperty(source.a())
    builder.build()
    return FieldDescriptor.builder(name)
}

fun buildDescriptorAd(source: zzad, builder: FieldDescriptor.Builder): FieldDescriptor {
    builder.withProperty(source.a())
    return builder.build()
}

fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.exceptionLabel())
    return builder.toString()
}

fun applyDescriptorSetup(source: zzad, builder: FieldDescriptor.Builder) {
    builder.withProperty(source.a())
    builder.build()
}
