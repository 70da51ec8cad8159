/*
 * Holds one payment contract as an immutable value: a name, the paid, owed and remaining sums, the
 * debt and expiration dates as strings, a list of past payments and a QR payment string. The value
 * can be written to and read from any kotlinx.serialization format. The nested $serializer
 * singleton writes the eight fields as elements 0 to 7 in a fixed order. It reads them back either
 * in that order or by index in any order, recording which indices arrived in a bit mask. The
 * constructor receives that mask and refuses to build an object unless all eight bits are set.
 * Each Payment in the list is handled by Payment's own serializer, and Payments uses this
 * serializer for its map values.
 */
package com.qualadex.mospolyhelper.domain.account.payments.model;

import hashing.HashCombiner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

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
public final class Contract {

	/**
	 * Название контракта
	 */
	public final String name;

	/**
	 * Оплаченная сумма
	 */
	public final int paidAmount;

	/**
	 * Сумма долга
	 */
	public final int debt;

	/**
	 * Срок оплаты долга
	 */
	public final String debtDate;

	/**
	 * Остаток оплаты
	 */
	public final int remainingAmount;

	/**
	 * Дата окончания действия контракта
	 */
	public final String expirationDate;

	/**
	 * Данные о предыдущих оплатах контракта
	 */
	public final List<Payment> payments;

	/**
	 * QR-код Сбербанка для оплаты
	 */
	public final String sberQR;

	/**
	 * Takes seen, a mask with bit i set when element i of the descriptor was read, plus the
	 * decoded values. 255 covers bits 0 to 7, so every field must be present. If sberQR (bit 7)
	 * never arrived, seen is 127, 127 & 255 = 127 is not 255, and the call below throws, reporting
	 * the fields whose bits are clear.
	 */
	public Contract( int seen, String name, int paidAmount, int debt, String debtDate, int remainingAmount, String expirationDate, List payments, String sberQR ) {
		if ( ( seen & 255 ) != 255 ) {
			PluginExceptionsKt.throwMissingFieldException( seen, 255, $serializer.INSTANCE.getDescriptor() );
			// Never reached, because throwMissingFieldException always throws; it only ends this
			// path before any final field is assigned.
			throw null;
		}
		this.name = name;
		this.paidAmount = paidAmount;
		this.debt = debt;
		this.debtDate = debtDate;
		this.remainingAmount = remainingAmount;
		this.expirationDate = expirationDate;
		this.payments = payments;
		this.sberQR = sberQR;
	}

	/**
	 * Compares all eight fields. String and list fields go through Intrinsics.areEqual, which
	 * treats two nulls as equal and otherwise calls equals, so payments lists match element by
	 * element through Payment.equals.
	 */
	@Override
	public boolean equals( Object o ) {
		if ( this == o ) {
			return true;
		}
		if ( !( o instanceof Contract ) ) {
			return false;
		}
		Contract contract = (Contract) o;
		if ( !Intrinsics.areEqual( name, contract.name ) ) {
			return false;
		}
		if ( paidAmount != contract.paidAmount ) {
			return false;
		}
		if ( debt != contract.debt ) {
			return false;
		}
		if ( !Intrinsics.areEqual( debtDate, contract.debtDate ) ) {
			return false;
		}
		if ( remainingAmount != contract.remainingAmount ) {
			return false;
		}
		if ( !Intrinsics.areEqual( expirationDate, contract.expirationDate ) ) {
			return false;
		}
		if ( !Intrinsics.areEqual( payments, contract.payments ) ) {
			return false;
		}
		if ( !Intrinsics.areEqual( sberQR, contract.sberQR ) ) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order with multiplier 31, wrapping on int overflow. With
		// a name hash of 2, paidAmount 5 and debt 1: 2*31+5 = 67, 67*31+1 = 2078, 2078*31 = 64418.
		int debtHash = ( ( name.hashCode() * 31 + paidAmount ) * 31 + debt ) * 31;
		// debtDate and expirationDate are mixed in through HashCombiner.combine with the running
		// value and 31, whereas name, payments and sberQR use their own hashCode directly.
		int remainingAmountHash = ( HashCombiner.combine( debtDate, debtHash, 31 ) + remainingAmount ) * 31;
		int expirationDateHash = HashCombiner.combine( expirationDate, remainingAmountHash, 31 );
		int paymentsHash = ( payments.hashCode() + expirationDateHash ) * 31;
		return sberQR.hashCode() + paymentsHash;
	}

	@Override
	public String toString() {
		// Prints every field, including the whole payments list through each Payment.toString and
		// the full QR string.
		String name = this.name;
		int paidAmount = this.paidAmount;
		int debt = this.debt;
		String debtDate = this.debtDate;
		int remainingAmount = this.remainingAmount;
		String expirationDate = this.expirationDate;
		List payments = this.payments;
		String sberQR = this.sberQR;
		return "Contract(name=" + name + ", paidAmount=" + paidAmount + ", debt=" + debt + ", debtDate=" + debtDate + ", remainingAmount=" + remainingAmount + ", expirationDate=" + expirationDate + ", payments=" + payments + ", sberQR=" + sberQR + ")";
	}

	/**
	 * The single companion, whose serializer() hands out the shared $serializer.INSTANCE as the
	 * KSerializer<Contract> for callers.
	 */
	public static final Companion Companion = new Companion( null );

	public static final class Companion {
		public Companion( DefaultConstructorMarker marker ) {
		}

		public Companion() {
		}

		public final KSerializer<Contract> serializer() {
			return $serializer.INSTANCE;
		}
	}

	/**
	 * A stateless singleton. INSTANCE and descriptor are set once in the static block below. The
	 * element indices 0 to 7 used in serialize, deserialize and childSerializers must all match
	 * the order of the addElement calls there.
	 */
	public static final class $serializer implements GeneratedSerializer<Contract> {
		public static final $serializer INSTANCE;
		public static final SerialDescriptor descriptor;

		@Override
		public void serialize( Encoder encoder, Contract value ) {
			Intrinsics.checkNotNullParameter( encoder, "encoder" );
			Intrinsics.checkNotNullParameter( value, "value" );
			// Writes the elements in index order between beginStructure and endStructure, on the
			// one CompositeEncoder the format returns for this descriptor.
			SerialDescriptor descriptor = getDescriptor();
			CompositeEncoder output = encoder.beginStructure( descriptor );
			Intrinsics.checkNotNullParameter( value, "self" );
			Intrinsics.checkNotNullParameter( output, "output" );
			Intrinsics.checkNotNullParameter( descriptor, "serialDesc" );
			output.encodeStringElement( descriptor, 0, value.name );
			output.encodeIntElement( descriptor, 1, value.paidAmount );
			output.encodeIntElement( descriptor, 2, value.debt );
			output.encodeStringElement( descriptor, 3, value.debtDate );
			output.encodeIntElement( descriptor, 4, value.remainingAmount );
			output.encodeStringElement( descriptor, 5, value.expirationDate );
			// A new ArrayListSerializer wrapping Payment's serializer is built on each call and
			// writes the list as a nested collection of Payment structures.
			output.encodeSerializableElement( descriptor, 6, new ArrayListSerializer<Payment>( Payment.$serializer.INSTANCE), value.payments );
			output.encodeStringElement( descriptor, 7, value.sberQR );
			output.endStructure( descriptor );
		}

		private $serializer() {
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// Returns one serializer per element, indexed like the descriptor: strings at 0, 3, 5
			// and 7, ints at 1, 2 and 4 (sharing one IntSerializer.INSTANCE), and the Payment list
			// at 6.
			KSerializer[] serializers = new KSerializer[ 8 ];
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			serializers[ 0 ] = stringSerializer;
			IntSerializer intSerializer = IntSerializer.INSTANCE;
			serializers[ 1 ] = intSerializer;
			serializers[ 2 ] = intSerializer;
			serializers[ 3 ] = stringSerializer;
			serializers[ 4 ] = intSerializer;
			serializers[ 5 ] = stringSerializer;
			serializers[ 6 ] = new ArrayListSerializer<Payment>( Payment.$serializer.INSTANCE);
			serializers[ 7 ] = stringSerializer;
			return serializers;
		}

		@Override
		public Contract deserialize( Decoder decoder ) {
			Intrinsics.checkNotNullParameter( decoder, "decoder" );
			SerialDescriptor descriptor = getDescriptor();
			CompositeDecoder input = decoder.beginStructure( descriptor );
			String name; int paidAmount; int debt; String debtDate; int remainingAmount; String expirationDate; String sberQR; Object payments;
			// decodeSequentially is true only when the decoder promises every element in declared
			// order. In that case each index is read once directly, and the full mask 255 is
			// passed without tracking.
			if ( input.decodeSequentially() ) {
				name = input.decodeStringElement( descriptor, 0 );
				paidAmount = input.decodeIntElement( descriptor, 1 );
				debt = input.decodeIntElement( descriptor, 2 );
				debtDate = input.decodeStringElement( descriptor, 3 );
				remainingAmount = input.decodeIntElement( descriptor, 4 );
				expirationDate = input.decodeStringElement( descriptor, 5 );
				payments = input.decodeSerializableElement( descriptor, 6, new ArrayListSerializer<Payment>( Payment.$serializer.INSTANCE), null );
				sberQR = input.decodeStringElement( descriptor, 7 );
				input.endStructure( descriptor );
				return new Contract( 255, name, paidAmount, debt, debtDate, remainingAmount, expirationDate, (List) payments, sberQR );
			}
			// Otherwise elements may come in any order or be absent. The locals start at null or
			// 0, and seen records which indices were read, so a missing field is caught by the
			// constructor rather than kept at these defaults.
			boolean reading = true;
			name = null;
			debtDate = null;
			expirationDate = null;
			payments = null;
			sberQR = null;
			int seen = 0;
			remainingAmount = 0;
			debt = 0;
			paidAmount = 0;
			while ( reading ) {
				// Loops until the decoder reports DECODE_DONE, and any index outside 0 to 7 throws
				// UnknownFieldException. A repeated index overwrites the earlier value and sets
				// its bit again.
				int index = input.decodeElementIndex( descriptor );
				switch ( index ) {
					case CompositeDecoder.DECODE_DONE:
						reading = false;
						break;
					case 0:
						name = input.decodeStringElement( descriptor, 0 );
						seen |= 1;
						break;
					case 1:
						paidAmount = input.decodeIntElement( descriptor, 1 );
						seen |= 2;
						break;
					case 2:
						debt = input.decodeIntElement( descriptor, 2 );
						seen |= 4;
						break;
					case 3:
						debtDate = input.decodeStringElement( descriptor, 3 );
						seen |= 8;
						break;
					case 4:
						remainingAmount = input.decodeIntElement( descriptor, 4 );
						seen |= 16;
						break;
					case 5:
						expirationDate = input.decodeStringElement( descriptor, 5 );
						seen |= 32;
						break;
					case 6:
						// The list read so far is passed as the previous value, whereas the
						// sequential path passes null.
						payments = input.decodeSerializableElement( descriptor, 6, new ArrayListSerializer( Payment.$serializer.INSTANCE), payments );
						seen |= 64;
						break;
					case 7:
						sberQR = input.decodeStringElement( descriptor, 7 );
						seen |= 128;
						break;
					default:
						throw new UnknownFieldException( index );
				}
			}
			input.endStructure( descriptor );
			return new Contract( seen, name, paidAmount, debt, debtDate, remainingAmount, expirationDate, (List) payments, sberQR );
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			// Contract has no type parameters, so an empty serializer array is returned.
			GeneratedSerializer.DefaultImpls.typeParametersSerializers( this );
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		static {
			// INSTANCE is assigned before the descriptor is built, because the descriptor keeps a
			// reference to this serializer. The serial name is the class's full name and 8 is the
			// element count.
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor( "com.qualadex.mospolyhelper.domain.account.payments.model.Contract", serializer, 8 );
			// These names are the serial names that formats use as keys. false marks each element
			// as not optional, matching the 255 mask the constructor demands.
			desc.addElement( "name", false);
			desc.addElement( "paidAmount", false);
			desc.addElement( "debt", false);
			desc.addElement( "debtDate", false);
			desc.addElement( "remainingAmount", false);
			desc.addElement( "expirationDate", false);
			desc.addElement( "payments", false);
			desc.addElement( "sberQR", false);
			descriptor = desc;
		}
	}
}
