/*
 * Describes a grade sheet that kotlinx.serialization can read and write. Its student and teacher
 * lists are handled by two private objects, whose by clause forwards descriptor, serialize and
 * deserialize to existing serializer instances.
 */
package com.qualadex.mospolyhelper.domain.account.group_marks.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A group grade sheet: what it is for, its students and its teachers (its marks come separately).
 */
@Serializable
data class GradeSheet(
    val guid: String,
    val subject: String,
    val group: String,
    val loadType: String,
    val semester: String,
    val students: List<@Serializable(with = StudentSerializer::class) Student>,
    val teachers: List<@Serializable(with = TeacherSerializer::class) Teacher>
)

// The Java models' own serializers, as objects the plugin can name.
private object StudentSerializer : KSerializer<Student> by Student.StudentSerializer.INSTANCE
/**
 * Being private, these two objects serve only this file's GradeSheet.
 */
private object TeacherSerializer : KSerializer<Teacher> by Teacher.TeacherSerializer.INSTANCE
