package lessons

/**
 * A lesson of a day page as a click target: [action] opens its lesson info.
 */
class LessonInfoObject(val action: () -> Unit)
