/*
 * Extras that can be read with get and filled with set, optionally seeded by copying another
 * extras object. The no-argument constructor passes mask 1, so it starts from EmptyCreationExtras
 * and an empty map.
 */
package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {

	public MutableCreationExtras() {
		this(null, 1, null);
	}

	@Override
	public Object get(ExtrasKey key) {
		Intrinsics.checkNotNullParameter(key, "key");
		return this.getMap().get(key);
	}


	public MutableCreationExtras(CreationExtras initialExtras) {
		super();
		Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
		// Copies the entries at construction, so later changes to initialExtras do not appear
		// here.
		this.getMap().putAll(initialExtras.getMap());
	}

	// Bit 0 of mask set: start from the empty extras instead of the given ones.
	public MutableCreationExtras(CreationExtras extras, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? EmptyCreationExtras.INSTANCE : extras);
	}

	public final void set(ExtrasKey key, Object value) {
		Intrinsics.checkNotNullParameter(key, "key");
		// An existing key is overwritten. A null value is stored, and get then returns null just
		// as it does for a missing key.
		this.getMap().put(key,value);
	}
}
