/*
 * Runs the player's collision checks for one step. It first scans every world body for pickups
 * touching the player, removing each one and adding score. Then it reads the player's contacts to
 * set the door, water or jump flags. All of this state lives in static fields of WorldInfo,
 * Player, GameCanvas, GraphicsWorld and Star.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.Collision;
import at.emini.physics2D.Contact;

public class Collisi extends Collision
{

    public void colisionwithStar()
    {

    	for (int i = 0; i < WorldInfo.BodyCount; i++)
    	{

    	    // Shape id 4 bodies are worth 50 points; id 5 bodies are worth 100 and are counted
    	    // down in No_of_star.
    	    if (WorldInfo.body[i].shape().getId() == 4) 
		{

		    if(Collision.detectCollision(Player.playerBody, WorldInfo.body[i])!=null)
			{

			
				WorldInfo.world.removeBody(WorldInfo.body[i]);
				GameCanvas.score+=50;
			WorldInfo.resetValue();
		}
	    }
	    
	    else if (WorldInfo.body[i].shape().getId() == 5) 
	    		{
	    		    if(Collision.detectCollision(Player.playerBody, WorldInfo.body[i])!=null)
	    			{

	    			
	    				WorldInfo.world.removeBody(WorldInfo.body[i]);

	    				GraphicsWorld.No_of_star--;
	    				GameCanvas.score+=100;
	    				// The end-of-stars flag is raised only on the pickup that brings the count
	    				// to exactly zero.
	    				if (GraphicsWorld.No_of_star == 0) 
	    				{

	    					Star.is_End_0f_Star = true;
	    			}

	    		WorldInfo.resetValue();
	    		    }

	    		}

	}

    }

    public void Collision()
    {


    	
    	colisionwithStar();

		// The contacts may be null when the player touches nothing, and single entries may also be
		// null; both cases are skipped.
		Contact contacts[] = Player.playerBody.getContacts();

		if (contacts != null) 
    	{

		    for (int i = 0; i < contacts.length; i++) 
		    {

				Contact c= contacts[i];
				if (c == null) 
		 		{

		     		continue;
				}

				// A contact joins two bodies; when body1 has shape id 3, body2 is the one examined
				// instead.
				Body body = c.body1();

				if (body.shape().getId() == 3)
				{

					body = c.body2();

		    	}

				if (body != null)
			    {

	    	    // Touching an id 14 body switches the screen and marks the door as reached, then
	    	    // falls through to the id checks below.
	    	    if(body.shape().getId()==14)
		    		{
		    
				GameCanvas.screen=GameCanvas.lavelCapletScreen;
				Player.is_player_tuch_W_Door=true;
						
		    		}
		    
	    	    // The first contact with a non-null body decides the result and returns. Ids -1,
	    	    // 7, 8, 9 and 12 fall to the jump flag below. Id 6 stops the player interacting
	    	    // and marks a fall into water. Every other id returns with no flag set.
	    	    if(body.shape().getId() != -1 && body.shape().getId() !=7 && body.shape().getId() !=8
	    	            && body.shape().getId() !=9 && body.shape().getId() != 12)
                {
			    if(body.shape().getId() ==6)
			    {

			    	Player.playerBody.setInteracting(false);
					Player.iS_Player_Fall_in_Water = true;
					return;

		    	  } 
			    if(body.shape().getId() !=7 && body.shape().getId() !=8 && body.shape().getId() !=9)
			    {
			    	return;
		    	}

		       Player.isPlayer_Need_jump=true;
		       return;
               }

                Player.isPlayer_Need_jump = true;
                return;
		}
		    }
	
	}
       }

       }
