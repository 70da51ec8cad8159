/*
 * Captures an IThrowableProxy as plain public fields, so it can be serialized and read back
 * through the same interface. build fills the fields from the source's getters, and the getters
 * return those fields unchanged. equals compares class name, frames, suppressed entries and cause.
 * hashCode uses only the class name, which stays consistent with equals, because equal objects
 * always share a class name.
 */
package app.support;

import java.io.Serializable;
import java.util.Arrays;

import ch.qos.logback.classic.spi.IThrowableProxy;
import ch.qos.logback.classic.spi.StackTraceElementProxy;

/**
 * Serializable snapshot of an IThrowableProxy.
 */
public class ThrowableProxyVO implements IThrowableProxy, Serializable
{
  public String message;
  public StackTraceElementProxy[] stackTraceElementProxyArray;
  public IThrowableProxy cause;
  public IThrowableProxy[] suppressed;
  public String className;
  public int commonFramesCount;

  /**
   * Copies cause and suppressed recursively into new ThrowableProxyVO objects. The stack trace element
   * proxy array is assigned as returned, not copied here. Null input gives null.
   */
  public static ThrowableProxyVO build(final IThrowableProxy source)
  {
    if (source == null)
    {
      return null;
    }
    final var copy = new ThrowableProxyVO();
    copy.className = source.getClassName();
    copy.message = source.getMessage();
    copy.commonFramesCount = source.getCommonFrames();
    copy.stackTraceElementProxyArray = source.getStackTraceElementProxyArray();
    final var cause = source.getCause();
    if (cause != null)
    {
      copy.cause = build(cause);
    }
    final var suppressed = source.getSuppressed();
    if (suppressed != null)
    {
      // A non-null empty array stays an empty array rather than null, so getSuppressed keeps the
      // source's distinction.
      copy.suppressed = new IThrowableProxy[suppressed.length];
      for (int i = 0; i < suppressed.length; i++)
      {
        copy.suppressed[i] = build(suppressed[i]);
      }
    }
    return copy;
  }

  @Override
  public String getClassName()
  {
    return className;
  }

  @Override
  public String getMessage()
  {
    return message;
  }

  @Override
  public IThrowableProxy getCause()
  {
    return cause;
  }

  @Override
  public StackTraceElementProxy[] getStackTraceElementProxyArray()
  {
    return stackTraceElementProxyArray;
  }

  @Override
  public int getCommonFrames()
  {
    return commonFramesCount;
  }

  @Override
  public IThrowableProxy[] getSuppressed()
  {
    return suppressed;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Frames, cause and suppressed entries are left out of the hash, so objects differing only
    // there collide, and equals still separates them.
    result = prime * result + ((className == null) ? 0 : className.hashCode());
    return result;
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    // Exact class match, so a subclass instance is never equal to a ThrowableProxyVO.
    if (ThrowableProxyVO.class != obj.getClass())
    {
      return false;
    }
    final var other = (ThrowableProxyVO) obj;
    if (className == null)
    {
      if (other.className != null)
      {
        return false;
      }
    }
    else if (!className.equals(other.className))
    {
      return false;
    }
    // Arrays.equals compares element by element with each element's equals, and treats two null
    // arrays as equal.
    if (!Arrays.equals(stackTraceElementProxyArray, other.stackTraceElementProxyArray))
    {
      return false;
    }
    // After build, suppressed entries are ThrowableProxyVO objects, so this comparison recurses
    // through this same equals.
    if (!Arrays.equals(suppressed, other.suppressed))
    {
      return false;
    }
    if (cause == null)
    {
      if (other.cause != null)
      {
        return false;
      }
    }
    else if (!cause.equals(other.cause))
    {
      return false;
    }
    return true;
  }
}
