-- Asset gf-fr.db of GfDatabaseFr (Room version 2).
-- category_fr / msgs_fr: the tables AppDaoFr reads (entities CategoryModelFr, MessageModelFr).
CREATE TABLE `category_fr` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_fr` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Fr reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_fr
-- whose updates go to msgs_fr. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_fr`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_fr` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_fr VALUES(1, 'Messages d''amour', 'Love Messages');
INSERT INTO category_fr VALUES(2, 'Bonjour', 'Good Morning Messages');
INSERT INTO category_fr VALUES(3, 'Tu me manques', 'Miss You Messages');
INSERT INTO msgs_fr VALUES(3, 'Je t''aime plus que les mots ne peuvent le dire.', 0, 1);
INSERT INTO msgs_fr VALUES(4, 'Tu es tout mon monde.', 0, 1);
INSERT INTO msgs_fr VALUES(5, 'Chaque instant avec toi est un cadeau.', 0, 1);
INSERT INTO msgs_fr VALUES(6, 'Mon cœur t''appartient pour toujours.', 0, 1);
INSERT INTO msgs_fr VALUES(1, 'Bonjour mon amour ! Passe une belle journée.', 0, 2);
INSERT INTO msgs_fr VALUES(2, 'Réveille-toi, mon soleil. Je pense à toi.', 0, 2);
INSERT INTO msgs_fr VALUES(7, 'Tu me manques tellement.', 0, 3);
INSERT INTO msgs_fr VALUES(8, 'Chaque jour sans toi me semble long.', 0, 3);
PRAGMA user_version = 2;
