/*
 * A one-by-one fruit that records the movement mode and fruit kind it was given, plus a state and
 * a timer. update moves it by velocity times elapsed time and keeps its bounds centred on the new
 * position; pulverize switches to the pulverizing state, restarts the timer and stops vertical
 * movement.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.DynamicGameObject;

public class Fruits extends DynamicGameObject
{

    //Dynamics 
    public static final int Fruits_Dynamics_Static = 0;
    public static final int Fruits_Dynamics_Falling = 1;

    //Fruit Types 
    public static final int Fruits_TYPE_WaterMelon = 0;
    public static final int Fruits_TYPE_Apple = 1;
    public static final int Fruits_TYPE_Strawberry = 2;
    public static final int Fruits_TYPE_Banana = 3;

    //Fruit Size 
    public static final float Fruits_WIDTH = 1;
    public static final float Fruits_HEIGHT = 1;
    //Animation status  
    public static final int Fruits__STATE_NORMAL = 0;
    public static final int Fruits__STATE_PULVERIZING = 1;
    public static final float Fruits__PULVERIZE_TIME = 0.8f;
    //Score 
    public static final int Fruits_Score = 50;
    //Variables 
    int state = Fruits__STATE_NORMAL;
    float stateTime = 0;
    int fruitType;
    int fruitDynamics;

    public Fruits(int dynamics,int type, float x, float y)
    {
        super(x, y, Fruits_WIDTH, Fruits_HEIGHT);
        fruitDynamics = dynamics;
        fruitType = type;
    }

    public void update(float deltaTime)
    {
        // For position (2, 3), velocity (0, -4) and deltaTime 0.5, position becomes (2, 1) and the
        // bounds' lower-left corner (1.5, 0.5).
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.lowerLeft.set(position).sub(Fruits_WIDTH / 2, Fruits_HEIGHT / 2);
        stateTime += deltaTime; 

        
    }

    public void pulverize()
    {
        state = Fruits__STATE_PULVERIZING;
        stateTime = 0;
        // Horizontal velocity is left as it is.
        velocity.y = 0; // Stop falling. 

    }
}
