/*
 * Holds one past payment, a date string and an integer amount, as an immutable value that
 * kotlinx.serialization formats can read and write. The nested $serializer singleton encodes date
 * as element 0 and amount as element 1. On decoding it either reads both in order or collects them
 * by index, marking each in a two-bit mask. The constructor throws unless both bits are set, so a
 * payment lacking a date or an amount is rejected. Contract encodes and decodes its payments list
 * through this same serializer instance.
 */
package com.qualadex.mospolyhelper.domain.account.payments.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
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
public final class  Payment {

	/**
	 * Дата проведения оплаты
	 */
	public final  String date;

	/**
	 * Сумма оплаты
	 */
	public final  int  amount;

	/**
	 * Bit 0 stands for date and bit 1 for amount, so 3 means both were read. A record with only a
	 * date gives seen 1, and 1 & 3 = 1, so the missing-field exception is thrown naming amount.
	 */
	public Payment( int seen, String date, int amount ) {
		if ( ( seen & 3 ) != 3 ) {
			PluginExceptionsKt.throwMissingFieldException( seen, 3, $serializer.INSTANCE.getDescriptor() );
			throw null;
		}
		this.date = date;
		this.amount = amount;
	}

	/**
	 * Two payments are equal when their date strings match (two nulls count as a match) and their
	 * amounts are the same.
	 */
	@Override
	public boolean equals( Object o ) {
		if ( this == o ) {
			return true;
		}
		if ( !( o instanceof Payment ) ) {
			return false;
		}
		Payment payment = (Payment) o;
		if ( !Intrinsics.areEqual( date, payment.date ) ) {
			return false;
		}
		return amount == payment.amount;
	}

	@Override
	public int hashCode() {
		// Example: a date whose hash is 10 and an amount of 500 give 10 * 31 + 500 = 810; larger
		// values wrap on int overflow.
		return date.hashCode() * 31 + amount;
	}

	@Override
	public String toString() {
		return "Payment(date=" + date + ", amount=" + amount + ")";
	}

	public static final Companion Companion = new Companion( null );

	public static final class Companion {
		public Companion( DefaultConstructorMarker marker ) {
		}

		public Companion() {
		}

		public final KSerializer<Payment> serializer() {
			return $serializer.INSTANCE;
		}
	}

	public static final class $serializer implements GeneratedSerializer<Payment> {
		public static final $serializer INSTANCE;
		public static final SerialDescriptor descriptor;

		@Override
		public void serialize( Encoder encoder, Payment value ) {
			Intrinsics.checkNotNullParameter( encoder, "encoder" );
			Intrinsics.checkNotNullParameter( value, "value" );
			SerialDescriptor descriptor = getDescriptor();
			CompositeEncoder output = encoder.beginStructure( descriptor );
			Intrinsics.checkNotNullParameter( value, "self" );
			Intrinsics.checkNotNullParameter( output, "output" );
			Intrinsics.checkNotNullParameter( descriptor, "serialDesc" );
			output.encodeStringElement( descriptor, 0, value.date );
			output.encodeIntElement( descriptor, 1, value.amount );
			output.endStructure( descriptor );
		}

		private $serializer() {
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// The order must match the descriptor: a string serializer for date at index 0 and an
			// int serializer for amount at index 1.
			return new KSerializer[] { StringSerializer.INSTANCE, IntSerializer.INSTANCE };
		}

		@Override
		public Payment deserialize( Decoder decoder ) {
			Intrinsics.checkNotNullParameter( decoder, "decoder" );
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder input = decoder.beginStructure( descriptor );
			String date; int amount, seen;
			// In sequential mode both elements are read directly and the full mask 3 is passed.
			if ( input.decodeSequentially() ) {
				date = input.decodeStringElement( descriptor, 0 );
				amount = input.decodeIntElement( descriptor, 1 );
				input.endStructure( descriptor );
				return new Payment( 3, date, amount );
			}
			// date starts at null and amount at 0, but neither default can reach a Payment,
			// because the constructor checks the mask first.
			date = null;
			amount = 0;
			seen = 0;
			boolean reading = true;
			while ( reading ) {
				// Any index other than 0 or 1 throws UnknownFieldException; a repeated index
				// replaces the earlier value.
				int index = input.decodeElementIndex( descriptor );
				switch ( index ) {
					case CompositeDecoder.DECODE_DONE:
						reading = false;
						break;
					case 0:
						date = input.decodeStringElement( descriptor, 0 );
						seen |= 1;
						break;
					case 1:
						amount = input.decodeIntElement( descriptor, 1 );
						seen |= 2;
						break;
					default:
						throw new UnknownFieldException( index );
				}
			}
			input.endStructure( descriptor );
			return new Payment( seen, date, amount );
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
			// INSTANCE is set before the descriptor is built, because the descriptor holds a
			// reference to it; 2 is the element count.
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor( "com.qualadex.mospolyhelper.domain.account.payments.model.Payment", serializer, 2 );
			// Both elements are marked required (false), which matches the mask 3 checked in the
			// constructor.
			desc.addElement( "date", false);
			desc.addElement( "amount", false);
			descriptor = desc;
		}
	}
}
