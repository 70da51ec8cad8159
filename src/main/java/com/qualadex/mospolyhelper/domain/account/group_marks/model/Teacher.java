/*
 * Holds a teacher's uid, name and signed flag as an immutable value and maps it to and from
 * kotlinx.serialization structures as three required elements at indices 0–2, named uid, name and
 * signed. Decoding collects the elements into a bit mask that the constructor checks, and it
 * rejects the object unless all three arrived. Companion.serializer returns the one shared
 * serializer. Unlike Student, it defines no equals, hashCode or toString, so instances compare by
 * identity.
 */
package com.qualadex.mospolyhelper.domain.account.group_marks.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
@Serializable
public final class Teacher {
   public static final Teacher.Companion Companion = new Teacher.Companion(null);
   public final String uid;
   /**
    * Serialized under the element name "name", not teacherName.
    */
   public final String teacherName;
   public final boolean signed;

   /**
    * seen carries bit 1 for uid, 2 for name and 4 for signed. For example, uid and signed alone
    * give 5, and 5 & 7 is not 7, so construction fails with name reported missing.
    */
   public Teacher(int seen, String uid, String teacherName, boolean signed) {
      if (7 != (seen & 7)) {
         // reports the missing required fields; the call always throws
         PluginExceptionsKt.throwMissingFieldException(seen, 7, Teacher.TeacherSerializer.INSTANCE.getDescriptor());
         // Not reached; it keeps the branch from falling through to the field assignments.
         throw null;
      }
      this.uid = uid;
      this.teacherName = teacherName;
      this.signed = signed;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * The marker argument is ignored; the static Companion field calls this form with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer<com.qualadex.mospolyhelper.domain.account.group_marks.model.Teacher> serializer() {
         return Teacher.TeacherSerializer.INSTANCE;
      }
   }

   public static final class TeacherSerializer implements GeneratedSerializer<Teacher> {
      public static final Teacher.TeacherSerializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private TeacherSerializer() {
      }

      public KSerializer<?>[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Element serializers in index order: two strings, then the boolean.
         return new KSerializer[]{stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
      }

      public KSerializer<?>[] typeParametersSerializers() {
         // Teacher has no type parameters, so the empty array is returned.
         GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public com.qualadex.mospolyhelper.domain.account.group_marks.model.Teacher deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         String uid = null;
         int seen = 0;
         String name = null;
         boolean signed = false;
         // In sequential mode all three elements come in index order, so they are read directly
         // and the mask is set to 7 at once.
         if (composite.decodeSequentially()) {
            uid = composite.decodeStringElement(descriptor, 0);
            name = composite.decodeStringElement(descriptor, 1);
            signed = composite.decodeBooleanElement(descriptor, 2);
            seen = 7;
         } else {
            boolean done = false;

            while(!done) {
               // Otherwise indices arrive in any order until DECODE_DONE. Each one sets its bit,
               // and a repeated index replaces the earlier value.
               int index = composite.decodeElementIndex(descriptor);
               switch (index) {
                  case CompositeDecoder.DECODE_DONE:
                     done = true;
                     break;
                  case 0:
                     uid = composite.decodeStringElement(descriptor, 0);
                     seen |= 1;
                     break;
                  case 1:
                     name = composite.decodeStringElement(descriptor, 1);
                     seen |= 2;
                     break;
                  case 2:
                     signed = composite.decodeBooleanElement(descriptor, 2);
                     seen |= 4;
                     break;
                  default:
                     // Any index other than 0–2 fails the decode.
                     throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before the constructor checks the mask.
         composite.endStructure(descriptor);
         return new Teacher(seen, uid, name, signed);
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, com.qualadex.mospolyhelper.domain.account.group_marks.model.Teacher value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         // Writes the three elements in index order, as the sequential read expects.
         output.encodeStringElement(desc, 0, value.uid);
         output.encodeStringElement(desc, 1, value.teacherName);
         output.encodeBooleanElement(desc, 2, value.signed);
         output.endStructure(desc);
      }

      static {
         Teacher.TeacherSerializer serializer = new Teacher.TeacherSerializer();
         INSTANCE = serializer;
         // The order of addElement calls fixes the indices 0–2 used above, and false makes each
         // element required, which matches the mask of 7.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.account.group_marks.model.Teacher", serializer, 3);
         generatedDescriptor.addElement("uid", false);
         generatedDescriptor.addElement("name", false);
         generatedDescriptor.addElement("signed", false);
         descriptor = generatedDescriptor;
      }
   }
}
