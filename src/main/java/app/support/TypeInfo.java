package app.support;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Serializable snapshot of a TypeDescription.
 */
public class TypeInfo implements TypeDescription, Serializable
{
  public String label;
  public StackFrame[] annotations;
  public TypeDescription owner;
  public TypeDescription[] children;
  public String name;
  public int modifiers;

  /**
   * Copies owner and children recursively into new TypeInfo objects. The annotations array is
   * assigned as returned, not copied here. Null input gives null.
   */
  public static TypeInfo copyOf(final TypeDescription ti)
  {
    if (ti == null)
    {
      return null;
    }
    final var t = new TypeInfo();
    t.name = ti.getName();
    t.label = ti.getLabel();
    t.modifiers = ti.getModifiers();
    t.annotations = ti.getAnnotations();
    final var o = ti.getOwner();
    if (o != null)
    {
      t.owner = copyOf(o);
    }
    final var c = ti.getChildren();
    if (c != null)
    {
      t.children = new TypeDescription[c.length];
      for (int i = 0; i < c.length; i++)
      {
        t.children[i] = copyOf(c[i]);
      }
    }
    return t;
  }

  @Override
  public String getName()
  {
    return name;
  }

  @Override
  public String getLabel()
  {
    return label;
  }

  @Override
  public TypeDescription getOwner()
  {
    return owner;
  }

  @Override
  public StackFrame[] getAnnotations()
  {
    return annotations;
  }

  @Override
  public int getModifiers()
  {
    return modifiers;
  }

  @Override
  public TypeDescription[] getChildren()
  {
    return children;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((name == null) ? 0 : name.hashCode());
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
    // Exact class match, so a subclass instance is never equal to a TypeInfo.
    if (TypeInfo.class != obj.getClass())
    {
      return false;
    }
    final var other = (TypeInfo) obj;
    if (name == null)
    {
      if (other.name != null)
      {
        return false;
      }
    }
    else if (!name.equals(other.name))
    {
      return false;
    }
    if (!Arrays.equals(annotations, other.annotations))
    {
      return false;
    }
    if (!Arrays.equals(children, other.children))
    {
      return false;
    }
    if (owner == null)
    {
      if (other.owner != null)
      {
        return false;
      }
    }
    else if (!owner.equals(other.owner))
    {
      return false;
    }
    return true;
  }
}
