/*
 * Holds a student's name, mark, ticket, record book and blocked flag as an immutable value with
 * field-by-field equality, hashing and a readable string. A nested serializer maps it to and from
 * kotlinx.serialization structures as five required elements at indices 0–4, named name, mark,
 * ticket, recordBook and blocked. Decoding gathers the elements, records which ones arrived in a
 * bit mask and passes both to the mask-checking constructor, which rejects the object unless all
 * five were present. Companion.serializer returns the one shared serializer instance.
 */
package com.qualadex.mospolyhelper.domain.account.group_marks.model;

import hashing.HashCombiner;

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
public final class Student {
   /**
    * Shared companion instance; the null marker only selects the delegating constructor.
    */
   public static final Student.Companion Companion = new Student.Companion(null);
   /**
    * Serialized under the element name "name", not studentName.
    */
   public final String studentName;
   public final String mark;
   public final String ticket;
   public final String recordBook;
   public final boolean blocked;

   /**
    * Builds a Student from decoded values, where seen holds one bit per element (1 name, 2 mark, 4
    * ticket, 8 recordBook, 16 blocked) and all five must be set. For example, seen 23 lacks the 8
    * bit, so 23 & 31 is 23, not 31, and construction fails.
    */
   public Student(int seen, String studentName, String mark, String ticket, String recordBook, boolean blocked) {
      if (31 != (seen & 31)) {
         // reports the missing required fields; the call always throws
         PluginExceptionsKt.throwMissingFieldException(seen, 31, Student.StudentSerializer.INSTANCE.getDescriptor());
         // Not reached; it keeps the branch from falling through to the field assignments.
         throw null;
      }
      this.studentName = studentName;
      this.mark = mark;
      this.ticket = ticket;
      this.recordBook = recordBook;
      this.blocked = blocked;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Student)) {
         return false;
      } else {
         Student student = (Student)other;
         // Fields are compared in declaration order with null-tolerant equality, and the first
         // mismatch ends the check; blocked is compared last as a plain boolean.
         if (!Intrinsics.areEqual(this.studentName, student.studentName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mark, student.mark)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ticket, student.ticket)) {
            return false;
         } else {
            return !Intrinsics.areEqual(this.recordBook, student.recordBook) ? false : this.blocked == student.blocked;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from the name's hash times 31 and folds each remaining string in through
      // HashCombiner with the same factor; studentName must be non-null here because its hashCode
      // is called directly.
      var result = this.studentName.hashCode() * 31;
      result = HashCombiner.combine(this.mark, result, 31);
      result = HashCombiner.combine(this.ticket, result, 31);
      result = HashCombiner.combine(this.recordBook, result, 31);
      // blocked adds 1 or 0 at the end with no further multiply, so two students that differ only
      // in blocked have hashes exactly 1 apart.
      int blockedHash = this.blocked ? 1 : 0;

      return result + blockedHash;
   }

   @Override
   public String toString() {
      String name = this.studentName;
      String mark = this.mark;
      String ticket = this.ticket;
      String recordBook = this.recordBook;
      boolean blocked = this.blocked;
      StringBuilder builder = new StringBuilder();
      // Labels the student name as "name", matching its serial name rather than the field name.
      builder.append("Student(name=");
      builder.append(name);
      builder.append(", mark=");
      builder.append(mark);
      builder.append(", ticket=");
      builder.append(ticket);
      builder.append(", recordBook=");
      builder.append(recordBook);
      builder.append(", blocked=");
      builder.append(blocked);
      builder.append(")");
      return builder.toString();
   }

   public static final class Companion {
      /**
       * The marker argument is ignored; it only makes this constructor distinct from the
       * no-argument one.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      public final KSerializer<Student> serializer() {
         return Student.StudentSerializer.INSTANCE;
      }
   }

   public static final class StudentSerializer implements GeneratedSerializer<Student> {
      public static final Student.StudentSerializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private StudentSerializer() {
      }

      /**
       * One serializer per element, in index order: four strings, then the boolean.
       */
      public KSerializer<?>[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
      }

      public KSerializer<?>[] typeParametersSerializers() {
         // Student has no type parameters, so an empty array is returned.
         GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public Student deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         String name = null;
         int seen = 0;
         String mark = null;
         String ticket = null;
         String recordBook = null;
         boolean blocked = false;
         // In sequential mode the format supplies every element in index order, so all five are
         // read directly and the mask is set to 31 at once.
         if (composite.decodeSequentially()) {
            name = composite.decodeStringElement(descriptor, 0);
            mark = composite.decodeStringElement(descriptor, 1);
            ticket = composite.decodeStringElement(descriptor, 2);
            recordBook = composite.decodeStringElement(descriptor, 3);
            blocked = composite.decodeBooleanElement(descriptor, 4);
            seen = 31;
         } else {
            boolean done = false;

            while(!done) {
               // Otherwise elements can arrive in any order. Each index sets its bit, a repeated
               // index overwrites the earlier value without changing the mask, and DECODE_DONE
               // ends the loop.
               int index = composite.decodeElementIndex(descriptor);
               switch (index) {
                  case CompositeDecoder.DECODE_DONE:
                     done = true;
                     break;
                  case 0:
                     name = composite.decodeStringElement(descriptor, 0);
                     seen |= 1;
                     break;
                  case 1:
                     mark = composite.decodeStringElement(descriptor, 1);
                     seen |= 2;
                     break;
                  case 2:
                     ticket = composite.decodeStringElement(descriptor, 2);
                     seen |= 4;
                     break;
                  case 3:
                     recordBook = composite.decodeStringElement(descriptor, 3);
                     seen |= 8;
                     break;
                  case 4:
                     blocked = composite.decodeBooleanElement(descriptor, 4);
                     seen |= 16;
                     break;
                  default:
                     // An index outside 0–4 is rejected, not skipped.
                     throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before construction, so the missing-field check runs only after
         // the decoder has finished this object.
         composite.endStructure(descriptor);
         return new Student(seen, name, mark, ticket, recordBook, blocked);
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, Student value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         // Writes all five elements in index order, matching the sequential read in deserialize.
         output.encodeStringElement(desc, 0, value.studentName);
         output.encodeStringElement(desc, 1, value.mark);
         output.encodeStringElement(desc, 2, value.ticket);
         output.encodeStringElement(desc, 3, value.recordBook);
         output.encodeBooleanElement(desc, 4, value.blocked);
         output.endStructure(desc);
      }

      static {
         Student.StudentSerializer serializer = new Student.StudentSerializer();
         INSTANCE = serializer;
         // The order in which elements are added fixes the indices that deserialize and serialize
         // use. Each false marks an element as required, which matches the mask of 31 the
         // constructor demands.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.account.group_marks.model.Student", serializer, 5);
         generatedDescriptor.addElement("name", false);
         generatedDescriptor.addElement("mark", false);
         generatedDescriptor.addElement("ticket", false);
         generatedDescriptor.addElement("recordBook", false);
         generatedDescriptor.addElement("blocked", false);
         descriptor = generatedDescriptor;
      }
   }
}
