/*
 * Wraps the whole set of payment contracts as a map from string keys to Contract values, so it can
 * be read and written with kotlinx.serialization. The nested $serializer encodes the map as its
 * single element through a LinkedHashMapSerializer built from the string serializer and Contract's
 * serializer. Each contract is therefore encoded by Contract's rules, and its payments by
 * Payment's. On decoding, a one-bit mask records whether the map arrived, and the constructor
 * throws if it did not. Equality, hashing and the text form all delegate to the map.
 */
package com.qualadex.mospolyhelper.domain.account.payments.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.Map;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
@Serializable
public final class Payments {

	/**
	 * Оплатные контракты.
	 */
	public final Map<String, Contract> contracts;

	/**
	 * seen must have bit 0 set, meaning the contracts element was read. Input with no contracts
	 * element leaves seen at 0, 0 & 1 = 0, and the missing-field exception is thrown.
	 */
	public Payments( int seen, Map contracts ) {
		if ( ( seen & 1 ) != 1 ) {
			PluginExceptionsKt.throwMissingFieldException( seen, 1, $serializer.INSTANCE.getDescriptor() );
			throw null;
		}
		// The map is stored exactly as passed in.
		this.contracts = contracts;
	}

	@Override
	public boolean equals( Object o ) {
		if ( this == o ) {
			return true;
		}
		if ( !( o instanceof Payments ) ) {
			return false;
		}
		Payments payments = (Payments) o;
		// Map equality ignores entry order, so two Payments with the same keys mapped to equal
		// Contracts are equal even when their entries were decoded in different orders.
		if ( !Intrinsics.areEqual( contracts, payments.contracts ) ) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Map.hashCode sums the entry hashes, so it agrees with the order-free equals above and
		// relies on Contract.hashCode for each value.
		return contracts.hashCode();
	}

	@Override
	public String toString() {
		return "Payments(contracts=" + contracts + ")";
	}

	public static final Companion Companion = new Companion( null );

	public static final class Companion {
		public Companion( DefaultConstructorMarker marker ) {
		}

		public Companion() {
		}

		public final KSerializer<Payments> serializer() {
			return $serializer.INSTANCE;
		}
	}

	public static final class $serializer implements GeneratedSerializer<Payments> {
		public static final $serializer INSTANCE;
		public static final SerialDescriptor descriptor;

		@Override
		public void serialize( Encoder encoder, Payments value ) {
			Intrinsics.checkNotNullParameter( encoder, "encoder" );
			Intrinsics.checkNotNullParameter( value, "value" );
			SerialDescriptor descriptor = getDescriptor();
			CompositeEncoder output = encoder.beginStructure( descriptor );
			Intrinsics.checkNotNullParameter( value, "self" );
			Intrinsics.checkNotNullParameter( output, "output" );
			Intrinsics.checkNotNullParameter( descriptor, "serialDesc" );
			// The map is encoded as one nested element, with keys going through StringSerializer
			// and values through Contract's serializer instance.
			output.encodeSerializableElement( descriptor, 0, new LinkedHashMapSerializer<String, Contract>( StringSerializer.INSTANCE, Contract.$serializer.INSTANCE), value.contracts );
			output.endStructure( descriptor );
		}

		private $serializer() {
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// Holds one entry: the same kind of map serializer used for element 0.
			return new KSerializer[] { new LinkedHashMapSerializer<String, Contract>( StringSerializer.INSTANCE, Contract.$serializer.INSTANCE) };
		}

		@Override
		public Payments deserialize( Decoder decoder ) {
			Intrinsics.checkNotNullParameter( decoder, "decoder" );
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder input = decoder.beginStructure( descriptor );
			Object contracts; int seen;
			if ( input.decodeSequentially() ) {
				// LinkedHashMapSerializer decodes into a LinkedHashMap, so entries keep the order
				// in which they appear in the input. The full mask 1 is passed because the only
				// element was read.
				contracts = input.decodeSerializableElement( descriptor, 0, new LinkedHashMapSerializer<String, Contract>( StringSerializer.INSTANCE, Contract.$serializer.INSTANCE), null );
				input.endStructure( descriptor );
				return new Payments( 1, (Map) contracts );
			}
			contracts = null;
			seen = 0;
			boolean reading = true;
			while ( reading ) {
				// Loops until DECODE_DONE, and any index but 0 throws UnknownFieldException. If
				// contracts appears again, the map read so far is passed as the previous value.
				int index = input.decodeElementIndex( descriptor );
				switch ( index ) {
					case CompositeDecoder.DECODE_DONE:
						reading = false;
						break;
					case 0:
						contracts = input.decodeSerializableElement( descriptor, 0, new LinkedHashMapSerializer( StringSerializer.INSTANCE, Contract.$serializer.INSTANCE), contracts );
						seen |= 1;
						break;
					default:
						throw new UnknownFieldException( index );
				}
			}
			input.endStructure( descriptor );
			return new Payments( seen, (Map) contracts );
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			GeneratedSerializer.DefaultImpls.typeParametersSerializers( this );
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		static {
			// INSTANCE is set before the descriptor, which references it. 1 is the element count,
			// and contracts is marked required.
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor( "com.qualadex.mospolyhelper.domain.account.payments.model.Payments", serializer, 1 );
			desc.addElement( "contracts", false);
			descriptor = desc;
		}
	}
}
